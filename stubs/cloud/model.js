// STAND-IN, not product code: the in-memory state of a local stand-in for the thermostat
// vendor cloud (accounts, tokens, thermostats with their state, schedules, reminders,
// sensors, seeds of the mock-server API). server.js serves it over HTTP and Socket.IO.
// Temperatures are stored in degrees Fahrenheit; output is converted to the asked scale.
'use strict';

const crypto = require('crypto');

const TOKEN_TTL = Number(process.env.TOKEN_TTL || 3600); // seconds an access token lives
const SEED_USER = process.env.SEED_USER || 'user@example.com';
const SEED_PASSWORD = process.env.SEED_PASSWORD || 'Password1!';
const ALEXA_CLIENT_ID = 'stand-in-alexa-client';

const rand = (n = 24) => crypto.randomBytes(n).toString('hex');
const clone = (o) => (o === undefined ? undefined : JSON.parse(JSON.stringify(o)));
const key = (s) => String(s || '').trim().toLowerCase();

// ---------------------------------------------------------------- the whole state
const db = {
  accounts: new Map(), // lowercased username -> account
  tokens: new Map(), // access token -> { account, device, expires }
  refreshTokens: new Map(), // refresh token -> { account, device }
  geotokens: new Map(), // geofencing token -> { icd, device }
  devices: new Map(), // app device_id -> account
  seeds: new Map(), // app device_id -> per-device seeds and recordings
  contractors: new Map(), // phone -> contractor (shared directory)
  preregistrations: new Map(), // icd -> contractor id
  passwordResetCodes: new Map(), // lowercased username -> status code to answer
  serviceStatus: {
    impact: process.env.STATUS_IMPACT || 'None',
    service_status: process.env.STATUS_TEXT || (process.env.STATUS_IMPACT ? 'Service disruption' : 'Operational'),
    description: process.env.STATUS_DESCRIPTION || (process.env.STATUS_IMPACT ? 'Some features may be unavailable.' : 'All systems operational.'),
  },
  lastDevice: null,
};
const startStatus = clone(db.serviceStatus);

function deviceSeeds(device) {
  if (!device) return null;
  let s = db.seeds.get(device);
  if (!s) {
    s = {
      requests: [], socketRequests: [], badLogins: new Map(), createAccountCodes: new Map(),
      accountCodes: new Map(), httpErrors: [], weather: new Map(), timezones: new Map(),
      controlErrorCodes: new Map(), temperatureErrorCodes: new Map(), usage: new Map(),
      contractors: new Map(),
    };
    db.seeds.set(device, s);
  }
  return s;
}

// A seed looked up for the device first, then for any device (calls without a device id).
function findSeed(device, mapName, k) {
  const own = device && db.seeds.get(device);
  if (own && own[mapName].has(k)) return own[mapName].get(k);
  for (const s of db.seeds.values()) if (s[mapName].has(k)) return s[mapName].get(k);
  return undefined;
}

// ---------------------------------------------------------------- temperatures
const isC = (scale) => String(scale || 'f').trim().toLowerCase().startsWith('c');
const fToC = (f) => (f - 32) * 5 / 9;
const cToF = (c) => c * 9 / 5 + 32;
const toScale = (f, scale) => (f == null ? f : isC(scale) ? Math.round(fToC(f)) : Math.round(f));
const toScaleD = (f, scale) => (f == null ? f : isC(scale) ? Math.round(fToC(f) * 10) / 10 : Math.round(f * 10) / 10);
const fromScale = (v, scale) => (v == null ? v : isC(scale) ? Math.round(cToF(Number(v))) : Math.round(Number(v)));
const deltaToScale = (f, scale) => (f == null ? f : isC(scale) ? Math.round(f * 5 / 9) : Math.round(f));
const deltaFromScale = (v, scale) => (v == null ? v : isC(scale) ? Math.round(Number(v) * 9 / 5) : Math.round(Number(v)));

// ---------------------------------------------------------------- wire shapes
// Only the keys the app's decoders declare go out on the socket (the thermostat decoder
// rejects unknown keys).
const STATE_KEYS = ['status', 'current_cool_temp', 'current_heat_temp', 'display_temp', 'operating_mode',
  'humidity', 'demand_status', 'display_scale', 'heat_max_temp', 'cool_min_temp', 'hold_mode', 'scheduling',
  'fan_mode', 'display_humidity', 'display_time', 'continuous_backlight', 'compressor_lockout', 'keypad_lockout',
  'temp_offset', 'humidity_offset', 'aux_cycle_rate', 'cool_cycle_rate', 'heat_cycle_rate', 'aux_boost',
  'heat_boost', 'cool_boost', 'deadband', 'control', 'battery_voltage', 'power_status', 'wifi_connection_quality',
  'early_start', 'periodicity', 'demand_response', 'circulating_fan', 'humidity_control', 'sensors', 'outdoor_sensor'];
const CAPABILITY_KEYS = ['display_humidity', 'operating_mode_settings', 'fan_mode_settings', 'indoor_equipment',
  'outdoor_equipment', 'indoor_stages', 'outdoor_stages', 'continuous_backlight', 'degrees_fc', 'display_time',
  'keypad_lockout', 'temp_offset', 'temp_offset_lower_bound', 'temp_offset_upper_bound', 'humidity_offset',
  'humidity_offset_lower_bound', 'humidity_offset_upper_bound', 'compressor_lockout', 'boost', 'heat_cycle_rate',
  'heat_cycle_rate_steps', 'cool_cycle_rate', 'cool_cycle_rate_steps', 'aux_cycle_rate', 'aux_cycle_rate_steps',
  'early_start', 'min_heat_setpoint', 'lowest_heat_setpoint_ceiling', 'max_heat_setpoint', 'heat_setpoint_ceiling',
  'min_cool_setpoint', 'highest_cool_setpoint_floor', 'cool_setpoint_floor', 'max_cool_setpoint', 'circulating_fan',
  'humidity_control', 'eim_control_capable'];
const REGISTRATION_KEYS = ['name', 'postal_code', 'country', 'contractor_id', 'timezone', 'address1', 'address2', 'city', 'state'];
const BOOLEAN_STATE_KEYS = ['display_humidity', 'display_time', 'continuous_backlight', 'compressor_lockout',
  'keypad_lockout', 'aux_boost', 'heat_boost', 'cool_boost', 'early_start'];

function pick(obj, keys) {
  const out = {};
  if (!obj) return out;
  for (const k of keys) if (obj[k] !== undefined && obj[k] !== null) out[k] = clone(obj[k]);
  return out;
}

// Older seeding code writes settings as "on"/"off"/"yes"/"no"; the app decodes booleans.
function asBool(v) {
  if (typeof v === 'string') {
    const s = v.toLowerCase();
    if (['on', 'yes', 'true', 'enabled'].includes(s)) return true;
    if (['off', 'no', 'false', 'disabled'].includes(s)) return false;
  }
  return v;
}
function boolsIn(obj, onlyKey) {
  if (!obj || typeof obj !== 'object' || Array.isArray(obj)) return;
  for (const [k, v] of Object.entries(obj)) {
    if (typeof v === 'string' && (!onlyKey || k === onlyKey) && k !== 'indoor_equipment' && k !== 'outdoor_equipment') obj[k] = asBool(v);
    else boolsIn(v, onlyKey);
  }
}
function normalizeWire(map) {
  const t = clone(map) || {};
  if (t.state) {
    for (const k of BOOLEAN_STATE_KEYS) if (k in t.state) t.state[k] = asBool(t.state[k]);
    boolsIn(t.state.circulating_fan, 'enabled');
    boolsIn(t.state.humidity_control, 'enabled');
  }
  boolsIn(t.capabilities);
  return t;
}

function wireState(t) {
  const st = pick(t.state, STATE_KEYS);
  const sc = st.display_scale || 'f';
  for (const k of ['current_cool_temp', 'current_heat_temp', 'heat_max_temp', 'cool_min_temp']) if (k in st) st[k] = toScale(st[k], sc);
  if ('display_temp' in st) st.display_temp = toScaleD(st.display_temp, sc);
  if ('deadband' in st) st.deadband = deltaToScale(st.deadband, sc);
  if ('temp_offset' in st) st.temp_offset = deltaToScale(st.temp_offset, sc);
  if (st.outdoor_sensor && st.outdoor_sensor.temperature != null) st.outdoor_sensor.temperature = toScaleD(st.outdoor_sensor.temperature, sc);
  return st;
}

function wireCapabilities(t) {
  const c = pick(t.capabilities, CAPABILITY_KEYS);
  const sc = (t.state && t.state.display_scale) || 'f';
  for (const k of ['min_heat_setpoint', 'lowest_heat_setpoint_ceiling', 'max_heat_setpoint', 'min_cool_setpoint',
    'highest_cool_setpoint_floor', 'max_cool_setpoint']) if (k in c) c[k] = toScale(c[k], sc);
  for (const k of ['temp_offset_lower_bound', 'temp_offset_upper_bound']) if (k in c) c[k] = deltaToScale(c[k], sc);
  return c;
}

const wireThermostat = (t) => ({
  icd_id: t.icd_id, state: wireState(t), registration: pick(t.registration, REGISTRATION_KEYS), capabilities: wireCapabilities(t),
});
// The stored form, as the mock-server API reads and writes it.
const rawThermostat = (t) => ({ icd_id: t.icd_id, state: clone(t.state), registration: clone(t.registration), capabilities: clone(t.capabilities) });

// ---------------------------------------------------------------- schedules
const DAYS = ['sun', 'mon', 'tue', 'wed', 'thu', 'fri', 'sat'];
const WEEKDAYS = ['mon', 'tue', 'wed', 'thu', 'fri', 'sat', 'sun'];

function week(points) {
  const w = {};
  for (const d of WEEKDAYS) w[d] = clone(points);
  return w;
}

function defaultSchedules() {
  return [
    { id: 1, mode: 'heat', name: 'Default Heat', is_active: true,
      schedule: week({ '06:00': { heat: 68 }, '08:00': { heat: 62 }, '17:00': { heat: 68 }, '22:00': { heat: 62 } }) },
    { id: 2, mode: 'cool', name: 'Default Cool', is_active: true,
      schedule: week({ '06:00': { cool: 75 }, '08:00': { cool: 82 }, '17:00': { cool: 75 }, '22:00': { cool: 78 } }) },
    { id: 3, mode: 'auto', name: 'Default Auto', is_active: true,
      schedule: week({ '06:00': { heat: 68, cool: 75 }, '08:00': { heat: 62, cool: 82 }, '17:00': { heat: 68, cool: 75 }, '22:00': { heat: 62, cool: 78 } }) },
  ];
}

function scheduleDaysToScale(days, scale) {
  const out = {};
  for (const d of WEEKDAYS) {
    out[d] = {};
    for (const [time, sp] of Object.entries((days && days[d]) || {})) {
      const p = {};
      if (sp && sp.heat != null) p.heat = toScale(sp.heat, scale);
      if (sp && sp.cool != null) p.cool = toScale(sp.cool, scale);
      out[d][time] = p;
    }
  }
  return out;
}
function scheduleDaysFromScale(days, scale) {
  const out = {};
  for (const d of WEEKDAYS) {
    out[d] = {};
    for (const [time, sp] of Object.entries((days && days[d]) || {})) {
      const p = {};
      if (sp && sp.heat != null) p.heat = fromScale(sp.heat, scale);
      if (sp && sp.cool != null) p.cool = fromScale(sp.cool, scale);
      out[d][time] = p;
    }
  }
  return out;
}

function schedulesPayload(t, scale) {
  const out = { icd_id: t.icd_id, auto: [], heat: [], cool: [], limits: { max_schedules_per_mode: 10, max_setpoints_per_day: 8 } };
  for (const s of t.schedules) {
    const mode = ['heat', 'cool', 'auto'].includes(s.mode) ? s.mode : 'heat';
    out[mode].push({ icd_id: t.icd_id, id: s.id, scale: isC(scale) ? 'c' : 'f', mode, name: s.name,
      schedule: scheduleDaysToScale(s.schedule, scale), is_active: !!s.is_active });
  }
  return out;
}

// Local weekday and minute of the day at the thermostat.
function localNow(tz, date = new Date()) {
  let parts;
  try {
    parts = new Intl.DateTimeFormat('en-US', { timeZone: tz || 'UTC', hour12: false, weekday: 'short', hour: '2-digit', minute: '2-digit' }).formatToParts(date);
  } catch (e) {
    parts = new Intl.DateTimeFormat('en-US', { timeZone: 'UTC', hour12: false, weekday: 'short', hour: '2-digit', minute: '2-digit' }).formatToParts(date);
  }
  const get = (type) => parts.find((p) => p.type === type).value;
  const day = DAYS.indexOf(get('weekday').slice(0, 3).toLowerCase());
  const minute = (Number(get('hour')) % 24) * 60 + Number(get('minute'));
  return { day, minute };
}

const toMinutes = (hhmm) => {
  const [h, m] = String(hhmm).split(':').map(Number);
  return (h || 0) * 60 + (m || 0);
};

// Setpoint changes of a schedule as [{offsetMinutes, sp}] relative to now, from the one in
// force (offset <= 0) to the last one within the next `hours` hours.
function scheduleTimeline(schedule, tz, hours = 24) {
  const now = localNow(tz);
  const events = [];
  for (let back = 7; back >= -2; back--) {
    const dayIdx = ((now.day - back) % 7 + 7) % 7;
    const points = (schedule.schedule && schedule.schedule[DAYS[dayIdx]]) || {};
    for (const [time, sp] of Object.entries(points)) {
      events.push({ offset: -back * 1440 + toMinutes(time) - now.minute, sp });
    }
  }
  events.sort((a, b) => a.offset - b.offset);
  const past = events.filter((e) => e.offset <= 0);
  const current = past[past.length - 1];
  const future = events.filter((e) => e.offset > 0 && e.offset <= hours * 60);
  return current ? [current, ...future] : future;
}

function activeSchedule(t, mode) {
  const m = mode === 'aux' ? 'heat' : mode;
  return t.schedules.find((s) => s.mode === m && s.is_active);
}

function limits(t) {
  const c = t.capabilities || {}; const s = t.state || {};
  return {
    heatMin: c.min_heat_setpoint != null ? c.min_heat_setpoint : 45,
    heatMax: Math.min(c.max_heat_setpoint != null ? c.max_heat_setpoint : 99, s.heat_max_temp != null ? s.heat_max_temp : 99),
    coolMin: Math.max(c.min_cool_setpoint != null ? c.min_cool_setpoint : 45, s.cool_min_temp != null ? s.cool_min_temp : 45),
    coolMax: c.max_cool_setpoint != null ? c.max_cool_setpoint : 99,
  };
}
const clamp = (v, lo, hi) => Math.max(lo, Math.min(hi, v));

// The thermostat follows its active schedule while in scheduling mode with no hold.
function applySchedule(t) {
  const s = t.state;
  if (!s || !s.control || s.control.mode !== 'scheduling' || (s.hold_mode && s.hold_mode !== 'off')) return;
  const sched = activeSchedule(t, s.operating_mode);
  if (!sched) return;
  const tl = scheduleTimeline(sched, t.registration && t.registration.timezone);
  if (!tl.length) return;
  const sp = tl[0].sp; const l = limits(t);
  if (sp.heat != null) s.current_heat_temp = clamp(sp.heat, l.heatMin, l.heatMax);
  if (sp.cool != null) s.current_cool_temp = clamp(sp.cool, l.coolMin, l.coolMax);
}

function projection(t, scale) {
  const s = t.state || {};
  const sched = activeSchedule(t, s.operating_mode);
  if (!sched) return null;
  const tz = t.registration && t.registration.timezone;
  const nowSec = Math.floor(Date.now() / 60000) * 60;
  const tl = scheduleTimeline(sched, tz);
  const points = tl.map((e) => {
    const p = { start: nowSec + e.offset * 60 };
    if (sched.mode !== 'cool' && e.sp.heat != null) p.heat = toScale(e.sp.heat, scale);
    if (sched.mode !== 'heat' && e.sp.cool != null) p.cool = toScale(e.sp.cool, scale);
    return p;
  });
  const out = { icd_id: t.icd_id, name: sched.name, schedule_id: sched.id, mode: sched.mode, projection: points };
  if (s.hold_mode && s.hold_mode !== 'off') {
    const next = points.find((p) => p.start > nowSec);
    out.hold = { type: s.hold_mode, end: s.hold_mode === 'temporary' && next ? next.start : null,
      heat: toScale(s.current_heat_temp, scale), cool: toScale(s.current_cool_temp, scale) };
  }
  return out;
}

// Heat/cool/fan demand from the room temperature and the setpoints.
function updateDemand(t) {
  const s = t.state;
  if (!s || s.display_temp == null) return;
  const mode = s.operating_mode;
  const temp = s.display_temp;
  const heating = ['heat', 'aux', 'auto'].includes(mode) && s.current_heat_temp != null && temp < s.current_heat_temp - 0.5;
  const cooling = ['cool', 'auto'].includes(mode) && s.current_cool_temp != null && temp > s.current_cool_temp + 0.5;
  const d = s.demand_status || {};
  d.heat = heating && mode !== 'aux' ? 100 : 0;
  d.aux = heating && mode === 'aux' ? 100 : 0;
  d.cool = cooling ? 100 : 0;
  d.fan = heating || cooling || s.fan_mode === 'on' ? 100 : 0;
  if (heating) d.last = mode === 'aux' ? 'aux' : 'heat';
  if (cooling) d.last = 'cool';
  s.demand_status = d;
}

// ---------------------------------------------------------------- sensors
function syncSensorInfo(t) {
  if (!t.sensors.length || !t.state) return;
  const active = t.groups.find((g) => g.active) || t.groups[0];
  t.state.sensors = {
    active_group_id: active ? active.id : 0,
    num_participating_sensors: active ? active.sensorIds.length : 0,
    num_sensors: t.sensors.length,
    sensor_errors: t.sensors.filter((x) => x.error).map((x) => x.error),
  };
}

// ---------------------------------------------------------------- accounts and thermostats
function newThermostat(icd, wire, extra = {}) {
  const t = Object.assign({
    icd_id: icd, state: {}, registration: {}, capabilities: {},
    info: null, schedules: defaultSchedules(), reminders: [], sensors: [], groups: [], eims: [],
    controlInfo: { name: '', make: '', model: '', os: '' }, geofence: {},
  }, extra);
  if (wire) Object.assign(t, { state: wire.state || {}, registration: wire.registration || {}, capabilities: wire.capabilities || {} });
  return t;
}

function seedThermostats() {
  const t1 = newThermostat('36-6f-92-ff-fe-0a-1b-01', {
    state: {
      status: 'online', current_cool_temp: 75, current_heat_temp: 68, display_temp: 70.5, operating_mode: 'heat',
      humidity: 41, demand_status: { heat: 0, fan: 0, cool: 0, aux: 0, last: 'heat' }, display_scale: 'f',
      heat_max_temp: 85, cool_min_temp: 60, hold_mode: 'off', scheduling: 'on', fan_mode: 'auto',
      display_humidity: true, display_time: true, continuous_backlight: false, compressor_lockout: true,
      keypad_lockout: false, temp_offset: 0, humidity_offset: 0, aux_cycle_rate: 'medium', cool_cycle_rate: 'medium',
      heat_cycle_rate: 'medium', aux_boost: false, heat_boost: false, cool_boost: false, deadband: 2,
      control: { mode: 'scheduling', devices: {} }, battery_voltage: 3.1, power_status: 'c_wire',
      wifi_connection_quality: 82, early_start: true, circulating_fan: { enabled: false, duty_cycle: 25 },
      humidity_control: { humidification: { enabled: false, target_percent: 35 },
        dehumidification: { enabled: false, target_percent: 55, mode: 'overcooling' }, status: 'none' },
      outdoor_sensor: { id: 'eim-0a1b01', name: 'Outdoor', temperature: 41.0, state: 'connected' },
    },
    registration: { name: 'Living Room', postal_code: '10001', country: 'US', timezone: 'America/New_York',
      address1: '100 Main St', address2: '', city: 'New York', state: 'NY' },
    capabilities: {
      display_humidity: true, operating_mode_settings: { off: true, heat: true, cool: true, aux: false, auto: true },
      fan_mode_settings: { on: true, auto: true, smart: false }, indoor_equipment: 'gas', outdoor_equipment: 'ac',
      indoor_stages: 2, outdoor_stages: 1, continuous_backlight: true, degrees_fc: true, display_time: true,
      keypad_lockout: true, temp_offset: true, temp_offset_lower_bound: -5, temp_offset_upper_bound: 5,
      humidity_offset: true, humidity_offset_lower_bound: -5, humidity_offset_upper_bound: 5, compressor_lockout: true,
      boost: { aux: false, cool: true, heat: true }, heat_cycle_rate: true, heat_cycle_rate_steps: ['slow', 'medium', 'fast'],
      cool_cycle_rate: true, cool_cycle_rate_steps: ['slow', 'medium', 'fast'], aux_cycle_rate: false, aux_cycle_rate_steps: [],
      early_start: true, min_heat_setpoint: 45, lowest_heat_setpoint_ceiling: 60, max_heat_setpoint: 99,
      heat_setpoint_ceiling: true, min_cool_setpoint: 45, highest_cool_setpoint_floor: 80, cool_setpoint_floor: true,
      max_cool_setpoint: 99, circulating_fan: { capable: true, max_duty_cycle: 60, min_duty_cycle: 20, step: 5 },
      humidity_control: { humidification: { types: ['humidifier'], step: 5, min: 5, max: 50 },
        dehumidification: { types: ['overcooling'], step: 5, min: 40, max: 70 } },
      eim_control_capable: true,
    },
  }, {
    info: { test_date: '2023-03-14', build_date: '2023-03-01', serial_number: 'ST1000A01B01', model_number: 'ST-1000',
      unique_hardware_id: 4101, wifi_mac_address: '36:6f:92:0a:1b:01',
      images: { firmware_version: '6003971001', bootloader_version: '6003950600', wifi_version: '6003960400' } },
    reminders: [{ reminder_id: 'r-1', reminder_name: 'Replace air filter', reminder_type: 'Air Filter',
      duration: { type: 'Calendar', unit: 'Months', value: 3 }, last_completed_date: '2024-01-15T09:00:00+0000',
      estimated_completion_date: '2024-04-15T09:00:00+0000', notes: 'MERV 11, 16x25x1' }],
    sensors: [
      { id: 'tstat-0a1b01', name: 'Thermostat', type: 'thermostat', state: 'connected', firmware_version: '6003971001',
        hardware_id: '4101', temperature: 70.5, humidity: 41, signal_strength: 100, battery_voltage: 3 },
      { id: 'rs-0a1b01-1', name: 'Bedroom', type: 'indoor', state: 'connected', firmware_version: '1.4.2',
        hardware_id: '7301', temperature: 69.0, humidity: 44, signal_strength: 78, battery_voltage: 3 },
      { id: 'rs-0a1b01-2', name: 'Office', type: 'indoor', state: 'connected', firmware_version: '1.4.2',
        hardware_id: '7302', temperature: 71.5, humidity: 39, signal_strength: 55, battery_voltage: 2 },
    ],
    groups: [
      { id: 1, name: 'Whole Home', sensorIds: ['tstat-0a1b01', 'rs-0a1b01-1', 'rs-0a1b01-2'], active: true },
      { id: 2, name: 'Sleep', sensorIds: ['rs-0a1b01-1'], active: false },
    ],
    eims: [{ id: 'eim-0a1b01', type: 'outdoor', signal_strength_enum: 'good', firmware_version: '2.1.0', hp_defrost: false }],
  });
  const t2 = newThermostat('36-6f-92-ff-fe-0a-1b-02', {
    state: {
      status: 'online', current_cool_temp: 76, current_heat_temp: 66, display_temp: 67.0, operating_mode: 'cool',
      humidity: 48, demand_status: { heat: 0, fan: 0, cool: 0, aux: 0, last: 'cool' }, display_scale: 'f',
      heat_max_temp: 85, cool_min_temp: 60, hold_mode: 'off', scheduling: 'on', fan_mode: 'auto',
      display_humidity: true, display_time: true, continuous_backlight: false, compressor_lockout: true,
      keypad_lockout: false, temp_offset: 0, humidity_offset: 0, aux_cycle_rate: 'medium', cool_cycle_rate: 'medium',
      heat_cycle_rate: 'medium', aux_boost: false, heat_boost: false, cool_boost: false, deadband: 3,
      control: { mode: 'off', devices: {} }, battery_voltage: 2.9, power_status: 'battery',
      wifi_connection_quality: 64, early_start: false, circulating_fan: { enabled: false, duty_cycle: 10 },
    },
    registration: { name: 'Upstairs', postal_code: '10001', country: 'US', timezone: 'America/New_York',
      address1: '100 Main St', address2: 'Floor 2', city: 'New York', state: 'NY' },
    capabilities: {
      display_humidity: true, operating_mode_settings: { off: true, heat: true, cool: true, aux: true, auto: true },
      fan_mode_settings: { on: true, auto: true, smart: false }, indoor_equipment: 'electric', outdoor_equipment: 'heatpump',
      indoor_stages: 1, outdoor_stages: 1, continuous_backlight: true, degrees_fc: true, display_time: true,
      keypad_lockout: true, temp_offset: true, temp_offset_lower_bound: -5, temp_offset_upper_bound: 5,
      humidity_offset: true, humidity_offset_lower_bound: -5, humidity_offset_upper_bound: 5, compressor_lockout: true,
      boost: { aux: true, cool: false, heat: true }, heat_cycle_rate: true, heat_cycle_rate_steps: ['slow', 'medium', 'fast'],
      cool_cycle_rate: true, cool_cycle_rate_steps: ['slow', 'medium', 'fast'], aux_cycle_rate: true,
      aux_cycle_rate_steps: ['slow', 'medium', 'fast'], early_start: true, min_heat_setpoint: 45, lowest_heat_setpoint_ceiling: 60,
      max_heat_setpoint: 99, heat_setpoint_ceiling: true, min_cool_setpoint: 45, highest_cool_setpoint_floor: 80,
      cool_setpoint_floor: true, max_cool_setpoint: 99, circulating_fan: { capable: true, max_duty_cycle: 100, min_duty_cycle: 10, step: 5 },
      eim_control_capable: false,
    },
  }, {
    info: { test_date: '2022-10-02', build_date: '2022-09-20', serial_number: 'ST1000A01B02', model_number: 'ST-1000',
      unique_hardware_id: 4102, wifi_mac_address: '36:6f:92:0a:1b:02',
      images: { firmware_version: '6003971001', bootloader_version: '6003950600', wifi_version: '6003960400' } },
  });
  for (const t of [t1, t2]) { syncSensorInfo(t); applySchedule(t); updateDemand(t); }
  return [t1, t2];
}

function newAccount(fields, seeded = false) {
  return {
    username: fields.username,
    password: fields.password,
    user_id: fields.user_id || `u-${rand(8)}`,
    first_name: fields.first_name || '', last_name: fields.last_name || '', phone_number: fields.phone_number || '',
    fleet_enabled: false, fleet_billing_option: null,
    eula_accepted: !!fields.eula_accepted, password_reset: false,
    email_notification: { service_reminders: true, alerts: !!fields.alerts, offers: !!fields.offers },
    push_notifications: {}, // device -> { service_reminders, alerts, offers }
    push_tokens: {}, // device -> { push_token, app_bundle_id }
    thermostats: seeded ? seedThermostats() : [],
    energyPrograms: [],
    spotlightItems: [],
    integrations: {}, // client id -> linked
    seeded,
  };
}

// The realtime "partners" payload: the spotlight cards and the energy programs of each thermostat.
function partnersOf(a) { return { spotlight_items: a.spotlightItems || [], programs: a.energyPrograms }; }

function addAccount(a) { db.accounts.set(key(a.username), a); return a; }

// The state as the process starts: whatever was there before is dropped.
function seedAll() {
  for (const v of Object.values(db)) if (v instanceof Map) v.clear();
  Object.assign(db, { serviceStatus: clone(startStatus), lastDevice: null });
  addAccount(newAccount({ username: SEED_USER, password: SEED_PASSWORD, user_id: 'u-0001', first_name: 'Sam',
    last_name: 'Tester', phone_number: '5555550123', eula_accepted: true, alerts: true, offers: false }, true));
  const c = { id: 1001, name: 'Comfort Heating & Cooling', address: '12 Elm St', city: 'New York', state: 'NY',
    postal_code: '10001', phone: '5555550100', country: 'US', logo_url: '' };
  db.contractors.set(c.phone, c);
}

const findAccount = (username) => db.accounts.get(key(username));
const findAccountByUserId = (id) => [...db.accounts.values()].find((a) => a.user_id === id);

function findThermostat(account, icd) {
  if (account) return account.thermostats.find((t) => t.icd_id === icd) || null;
  for (const a of db.accounts.values()) { const t = a.thermostats.find((x) => x.icd_id === icd); if (t) return t; }
  return null;
}
function ownerOf(icd) {
  for (const a of db.accounts.values()) if (a.thermostats.some((t) => t.icd_id === icd)) return a;
  return null;
}

// A device id names the app install. It belongs to the account that last logged in with it;
// a device the mock-server API names before any login belongs to the seeded account.
function bindDevice(device, account) { if (device) db.devices.set(device, account); }
function accountForDevice(device) {
  let a = db.devices.get(device);
  if (a && !db.accounts.has(key(a.username))) a = null;
  if (!a) {
    a = findAccount(SEED_USER) || [...db.accounts.values()][0] || null;
    if (a && device) bindDevice(device, a);
  }
  return a;
}

// ---------------------------------------------------------------- tokens
function issueTokens(account, device) {
  const access = rand(); const refresh = rand();
  db.tokens.set(access, { account, device, expires: Date.now() + TOKEN_TTL * 1000 });
  db.refreshTokens.set(refresh, { account, device });
  bindDevice(device, account);
  return {
    access_token: access, refresh_token: refresh, token_type: 'bearer', expires_in: TOKEN_TTL,
    user_id: account.user_id, password_reset: account.password_reset, eula_accepted: account.eula_accepted,
    offers: account.email_notification.offers, alerts: account.email_notification.alerts,
    first_name: account.first_name, last_name: account.last_name, phone_number: account.phone_number,
    fleet_enabled: account.fleet_enabled,
  };
}

function checkAccessToken(header) {
  if (!header) return null;
  const tok = String(header).replace(/^Bearer\s+/i, '').trim();
  const e = db.tokens.get(tok);
  if (!e) return null;
  if (e.expires < Date.now() || !db.accounts.has(key(e.account.username)) || db.accounts.get(key(e.account.username)) !== e.account) {
    db.tokens.delete(tok);
    return null;
  }
  return e;
}

function revokeTokens(pred) {
  for (const [k, e] of db.tokens) if (pred(e)) db.tokens.delete(k);
  for (const [k, e] of db.refreshTokens) if (pred(e)) db.refreshTokens.delete(k);
}

// ---------------------------------------------------------------- preferences (GET /account)
function preferenceJson(account, device) {
  const pushList = Object.entries(account.push_notifications).map(([d, p]) => ({ device_id: d, ...p }));
  if (device && !account.push_notifications[device]) {
    pushList.push({ device_id: device, service_reminders: true, alerts: account.email_notification.alerts, offers: account.email_notification.offers });
  }
  return {
    password_reset: account.password_reset, first_name: account.first_name, last_name: account.last_name,
    phone_number: account.phone_number, fleet_enabled: account.fleet_enabled,
    fleet_billing_option: account.fleet_billing_option, eula_accepted: account.eula_accepted,
    user_id: account.user_id, push_notifications: pushList, email_notification: clone(account.email_notification),
    email: account.username, offers: account.email_notification.offers, alerts: account.email_notification.alerts,
  };
}

// ---------------------------------------------------------------- dates
function fmtDate(d) {
  const p = (n) => String(n).padStart(2, '0');
  return `${d.getUTCFullYear()}-${p(d.getUTCMonth() + 1)}-${p(d.getUTCDate())}T${p(d.getUTCHours())}:${p(d.getUTCMinutes())}:${p(d.getUTCSeconds())}+0000`;
}
function parseDate(s) {
  if (!s) return null;
  const fixed = String(s).replace(/([+-]\d\d)(\d\d)$/, '$1:$2');
  const d = new Date(fixed);
  return isNaN(d) ? null : d;
}

function estimatedCompletion(reminder) {
  const last = parseDate(reminder.last_completed_date);
  const dur = reminder.duration || {};
  if (!last) return null;
  const d = new Date(last.getTime());
  const v = Number(dur.value) || 0;
  const unit = String(dur.unit || '').toLowerCase();
  if (unit.startsWith('month')) d.setUTCMonth(d.getUTCMonth() + v);
  else if (unit.startsWith('year')) d.setUTCFullYear(d.getUTCFullYear() + v);
  else if (unit.startsWith('week')) d.setUTCDate(d.getUTCDate() + 7 * v);
  else if (unit.startsWith('hour')) d.setUTCDate(d.getUTCDate() + Math.ceil(v / 8)); // runtime hours, ~8 h a day
  else d.setUTCDate(d.getUTCDate() + v);
  return fmtDate(d);
}

// Repeatable pseudo-random numbers, so generated reports stay the same between calls.
function hashNum(s, lo, hi) {
  const h = crypto.createHash('sha1').update(String(s)).digest();
  return lo + (h.readUInt32BE(0) % (hi - lo + 1));
}

function runtimeData(t, interval, start, end) {
  const runtimes = [];
  const heatPump = t.capabilities && t.capabilities.outdoor_equipment === 'heatpump';
  const p = (n) => String(n).padStart(2, '0');
  const monthly = String(interval).toLowerCase() === 'monthly';
  const s = start || new Date(Date.now() - 7 * 86400000);
  const e = end || new Date();
  let cur = monthly ? new Date(Date.UTC(s.getUTCFullYear(), s.getUTCMonth(), 1)) : new Date(Date.UTC(s.getUTCFullYear(), s.getUTCMonth(), s.getUTCDate()));
  for (let i = 0; cur <= e && i < 400; i++) {
    const date = `${cur.getUTCFullYear()}-${p(cur.getUTCMonth() + 1)}-${p(cur.getUTCDate())}`;
    const k = monthly ? 30 : 1;
    const heat = hashNum(`${t.icd_id}h${date}`, 30, 300) * k;
    const cool = hashNum(`${t.icd_id}c${date}`, 0, 120) * k;
    const aux = heatPump ? hashNum(`${t.icd_id}a${date}`, 0, 40) * k : 0;
    const fan = heat + cool + aux + hashNum(`${t.icd_id}f${date}`, 0, 60) * k;
    runtimes.push({ heat, cool, aux, online: 1440 * k, fan, humidity: hashNum(`${t.icd_id}u${date}`, 350, 500) / 10, date });
    if (monthly) cur = new Date(Date.UTC(cur.getUTCFullYear(), cur.getUTCMonth() + 1, 1));
    else cur = new Date(cur.getTime() + 86400000);
  }
  return { icd_id: t.icd_id, last_snapshot: fmtDate(new Date()), runtimes };
}

// ---------------------------------------------------------------- time zones
const US_ZONES = ['America/New_York', 'America/Chicago', 'America/Denver', 'America/Phoenix', 'America/Los_Angeles', 'America/Anchorage', 'Pacific/Honolulu'];
const CA_ZONES = ['America/St_Johns', 'America/Halifax', 'America/Toronto', 'America/Winnipeg', 'America/Regina', 'America/Edmonton', 'America/Vancouver', 'America/Whitehorse'];
function zoneForPostal(postal) {
  const p = String(postal || '').trim().toUpperCase();
  if (/^\d{5}/.test(p)) {
    const n3 = Number(p.slice(0, 3));
    if (n3 >= 995) return 'America/Anchorage';
    if (n3 >= 967 && n3 <= 968) return 'Pacific/Honolulu';
    if (n3 >= 850 && n3 <= 865) return 'America/Phoenix';
    const d = Number(p[0]);
    return d <= 4 ? 'America/New_York' : d <= 7 ? 'America/Chicago' : d === 8 ? 'America/Denver' : 'America/Los_Angeles';
  }
  if (/^[A-Z]\d[A-Z]/.test(p)) {
    const m = { A: 'America/St_Johns', B: 'America/Halifax', C: 'America/Halifax', E: 'America/Halifax', R: 'America/Winnipeg',
      S: 'America/Regina', T: 'America/Edmonton', V: 'America/Vancouver', X: 'America/Edmonton', Y: 'America/Whitehorse' };
    return m[p[0]] || 'America/Toronto';
  }
  return null;
}
function zonesForCountry(cc) {
  const c = String(cc || '').toUpperCase();
  return c === 'US' ? US_ZONES : c === 'CA' ? CA_ZONES : null;
}

module.exports = {
  db, rand, clone, key, TOKEN_TTL, SEED_USER, ALEXA_CLIENT_ID,
  deviceSeeds, findSeed, isC, toScale, toScaleD, fromScale, deltaFromScale, deltaToScale,
  wireThermostat, wireState, wireCapabilities, rawThermostat, normalizeWire, pick, REGISTRATION_KEYS,
  schedulesPayload, scheduleDaysFromScale, projection, applySchedule, updateDemand, limits, clamp, activeSchedule,
  syncSensorInfo, newThermostat, seedThermostats, newAccount, addAccount, partnersOf, seedAll, findAccount, findAccountByUserId,
  findThermostat, ownerOf, bindDevice, accountForDevice, issueTokens, checkAccessToken, revokeTokens,
  preferenceJson, fmtDate, parseDate, estimatedCompletion, hashNum, runtimeData, zoneForPostal, zonesForCountry,
};
