// STAND-IN, not product code: a local stand-in for the thermostat vendor cloud that the app
// talks to. One process on one port (env PORT, default 8480) serves the OAuth token endpoint,
// the REST and shared (Ktor) APIs, the service status, the realtime Socket.IO server (protocol
// v2 / Engine.IO v3, path env SOCKET_PATH, default /thermostat) and the mock-server control API
// of login/MockServer.java. State lives in memory (model.js): what the app sends changes what it
// later reads. Start: node stubs/cloud/server.js
'use strict';

const http = require('http');
const express = require('express');
const socketio = require('socket.io');
const m = require('./model');
const thermostatDevice = require('./device');

const { db } = m;
const PORT = Number(process.env.PORT || 8480);
const HOST = process.env.HOST || '127.0.0.1';
const SOCKET_PATH = (process.env.SOCKET_PATH || '/thermostat').replace(/\/$/, '');
const PUBLIC_URL = (process.env.PUBLIC_URL || `http://127.0.0.1:${PORT}`).replace(/\/$/, '');
const PNG = Buffer.from('iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=', 'base64');

m.seedAll();

const app = express();
app.disable('x-powered-by');
app.set('etag', false);
const keepRaw = (req, res, buf) => { req.rawBody = buf.toString('utf8'); };
app.use(express.json({ strict: false, limit: '2mb', verify: keepRaw }));
app.use(express.urlencoded({ extended: false, verify: keepRaw }));
app.use(express.text({ type: () => true, limit: '2mb', verify: keepRaw }));

// ================================================================ helpers
const fail = (res, status, description, extra = {}) =>
  res.status(status).json({ error: { description }, error_description: description, message: description, ...extra });

function bodyObj(req) {
  if (req.body && typeof req.body === 'object') return req.body;
  if (typeof req.body === 'string' && req.body.trim()) { try { return JSON.parse(req.body); } catch (e) { /* not JSON */ } }
  return {};
}

function httpErrorSeed(device, req) {
  const full = `${req.protocol}://${req.get('host')}${req.originalUrl}`;
  const lists = device && db.seeds.get(device) ? [db.seeds.get(device).httpErrors] : [...db.seeds.values()].map((s) => s.httpErrors);
  for (const list of lists) {
    for (const e of list) {
      if (!e.url) continue;
      const u = String(e.url);
      if (full === u || req.originalUrl === u || req.path === u || full.includes(u) || (u.startsWith('/') && req.path.endsWith(u))) return e;
    }
  }
  return null;
}

// A cloud route: it is recorded for /requests/{device}, answers a seeded HTTP error, and checks
// the bearer token when auth is 'bearer'.
function cloud(method, path, auth, handler) {
  app[method](path, (req, res, next) => {
    const entry = auth ? m.checkAccessToken(req.get('authorization')) : null;
    const explicit = req.query.device || req.query.device_id || req.params.device || (entry && entry.device) || null;
    const device = explicit || db.lastDevice;
    if (explicit) db.lastDevice = explicit;
    if (device) {
      m.deviceSeeds(device).requests.push({ method: req.method, url: `${req.protocol}://${req.get('host')}${req.originalUrl}`, body: req.rawBody || '' });
    }
    const seeded = httpErrorSeed(device, req);
    if (seeded) return fail(res, Number(seeded.errorCode) || 500, seeded.errorDescription || 'seeded error');
    if (auth === 'bearer' && !entry) return res.status(401).json({ error: 'invalid_token', error_description: 'Missing, wrong or expired access token.' });
    req.device = device;
    req.auth = entry;
    req.account = entry ? entry.account : null;
    try {
      handler(req, res, next);
    } catch (e) {
      console.error(e);
      fail(res, 500, String(e.message || e));
    }
  });
}

function ownThermostat(req, res, icd) {
  const t = m.findThermostat(req.account, icd);
  if (!t) { fail(res, 404, `Unknown thermostat ${icd}`); return null; }
  return t;
}

// ================================================================ OAuth
cloud('post', '/token', null, (req, res) => {
  const b = bodyObj(req);
  const device = req.query.device || b.device || null;
  if (!b.grant_type) return res.status(400).json({ error: 'invalid_request', error_description: 'grant_type is required.' });
  if (b.grant_type === 'password') {
    if (!b.username || !b.password) return res.status(400).json({ error: 'invalid_request', error_description: 'username and password are required.' });
    const seeded = m.findSeed(device, 'badLogins', m.key(b.username));
    if (seeded) return res.status(seeded).json({ error: 'login_refused', error_description: `Login refused (${seeded}).` });
    const acct = m.findAccount(b.username);
    if (!acct || acct.password !== b.password) return res.status(401).json({ error: 'invalid_grant', error_description: 'Invalid username or password.' });
    return res.json(m.issueTokens(acct, device));
  }
  if (b.grant_type === 'refresh_token') {
    const e = b.refresh_token && db.refreshTokens.get(b.refresh_token);
    if (!e || m.findAccount(e.account.username) !== e.account) return res.status(401).json({ error: 'invalid_grant', error_description: 'Invalid refresh token.' });
    return res.json(m.issueTokens(e.account, device || e.device));
  }
  return res.status(400).json({ error: 'unsupported_grant_type', error_description: `Unsupported grant ${b.grant_type}.` });
});

// ================================================================ service status, configuration, lookups
cloud('get', '/status', null, (req, res) => {
  const s = db.serviceStatus;
  // The app's decoder reads the status object under this key.
  res.json({ SensiApi: { service_status: s.service_status, description: s.description, impact: s.impact } });
});

// GET /services is asked on two bases with the same absolute path: the service-reminder
// configuration (LOGIN_URL) and the smart-integration links (SOCKET_URL). Both decoders skip
// unknown keys, so one answer carries both.
cloud('get', '/services', null, (req, res) => {
  const link = (kind) => ({
    // The app parses host + path as the whole URI, so the host carries the scheme.
    host: `https://${kind}.voice-assistant.example`, path: '/link/account',
    params: { scope: 'alexa::skills:account_linking', client_id: m.ALEXA_CLIENT_ID,
      redirect_uri: 'https://link.thermostat.example/alexa-lwa', response_type: 'code', skill_stage: 'live' },
  });
  res.json({
    service_reminders: { reminder_types: ['Air Filter', 'Humidifier Pad', 'UV Bulb', 'System Maintenance', 'Other'] },
    app_to_app: { alexa: { app_auth: link('app'), web_auth: link('web') } },
  });
});

cloud('get', '/lookup', null, (req, res) => {
  res.json({ resultCount: 1, results: [{ artworkUrl512: `${PUBLIC_URL}/icons/app-${encodeURIComponent(req.query.id || 'app')}.png` }] });
});

// The captive-portal check; a seeded HTTP error for /generate_204 plays a lost internet.
cloud('get', '/generate_204', null, (req, res) => res.status(204).end());
app.get(['/icons/:name', '/weather-icons/:name'], (req, res) => res.type('png').send(PNG));

// ================================================================ account
cloud('post', '/account', null, (req, res) => {
  const b = bodyObj(req);
  const seeded = m.findSeed(req.device, 'createAccountCodes', m.key(b.username));
  if (seeded) return fail(res, seeded, `Account creation answered ${seeded}.`);
  if (!b.username || !b.password || !/^[^@\s]+@[^@\s]+$/.test(b.username)) return fail(res, 400, 'A valid email and a password are required.');
  if (String(b.password).length < 8) return fail(res, 400, 'The password is too short.');
  if (m.findAccount(b.username)) return fail(res, 409, 'An account with this email already exists.');
  m.addAccount(m.newAccount({ username: b.username, password: b.password, first_name: b.first_name, last_name: b.last_name,
    phone_number: b.phone_number, alerts: b.alerts, offers: b.offers, eula_accepted: b.eula_accepted }));
  res.status(201).end();
});

cloud('get', '/account', 'bearer', (req, res) => res.json(m.preferenceJson(req.account, req.query.device_id || req.auth.device)));
cloud('get', '/account/preferences', 'bearer', (req, res) => res.json(m.preferenceJson(req.account, req.auth.device)));

function patches(req) {
  const b = bodyObj(req);
  return (Array.isArray(b) ? b : [b]).filter((p) => p && p.path != null).map((p) => ({ field: String(p.path).replace(/^\/+/, ''), value: p.value, op: p.op || 'replace' }));
}

cloud('patch', '/account', 'bearer', (req, res) => {
  const acct = req.account;
  const list = patches(req);
  const seeded = m.findSeed(req.device, 'accountCodes', m.key(acct.username));
  if (seeded) return fail(res, seeded, `Account change answered ${seeded}.`);
  for (const p of list) {
    if (p.field === 'email' || p.field === 'username') {
      const email = String(p.value || '').trim();
      if (!/^[^@\s]+@[^@\s]+$/.test(email)) return fail(res, 400, 'Invalid email.');
      const other = m.findAccount(email);
      if (other && other !== acct) return fail(res, 409, 'This email is already used.');
      db.accounts.delete(m.key(acct.username));
      acct.username = email;
      db.accounts.set(m.key(email), acct);
    } else if (['first_name', 'last_name', 'phone_number'].includes(p.field)) {
      acct[p.field] = p.value == null ? '' : String(p.value);
    } else {
      return fail(res, 400, `Cannot change ${p.field}.`);
    }
  }
  res.status(204).end();
});

function applyNotificationPatches(target, list, acct) {
  for (const p of list) {
    if (['service_reminders', 'alerts', 'offers'].includes(p.field)) target[p.field] = !!p.value;
    else if (acct && p.field === 'eula_accepted') acct.eula_accepted = !!p.value;
    else return p.field;
  }
  return null;
}

cloud('patch', '/account/preferences', 'bearer', (req, res) => {
  const bad = applyNotificationPatches(req.account.email_notification, patches(req), req.account);
  if (bad) return fail(res, 400, `Unknown preference ${bad}.`);
  res.status(204).end();
});

cloud('patch', '/account/devices/:device/preferences', 'bearer', (req, res) => {
  const acct = req.account;
  const cur = acct.push_notifications[req.params.device] ||
    { service_reminders: true, alerts: acct.email_notification.alerts, offers: acct.email_notification.offers };
  const bad = applyNotificationPatches(cur, patches(req), null);
  if (bad) return fail(res, 400, `Unknown preference ${bad}.`);
  acct.push_notifications[req.params.device] = cur;
  res.status(204).end();
});

cloud('put', '/account/devices/:device/pushToken', 'bearer', (req, res) => {
  const b = bodyObj(req);
  if (!b.push_token) return fail(res, 400, 'push_token is required.');
  req.account.push_tokens[req.params.device] = { push_token: b.push_token, app_bundle_id: b.app_bundle_id || '' };
  res.status(204).end();
});

cloud('delete', '/account/devices/:device/pushToken', 'bearer', (req, res) => {
  const cur = req.account.push_tokens[req.params.device];
  if (!cur) return fail(res, 404, 'No push token for this device.');
  delete req.account.push_tokens[req.params.device];
  res.status(204).end();
});

cloud('put', '/account/password/reset', null, (req, res) => {
  const b = bodyObj(req);
  const email = b.email || b.username;
  const seeded = db.passwordResetCodes.get(m.key(email));
  if (seeded) return fail(res, seeded, `Password reset answered ${seeded}.`);
  if (!email) return fail(res, 400, 'email is required.');
  const acct = m.findAccount(email);
  if (acct) acct.resetRequests = (acct.resetRequests || 0) + 1; // the mail itself is not sent
  res.status(204).end();
});

cloud('post', '/account/password/change', 'bearer', (req, res) => {
  const b = bodyObj(req);
  if (b.password !== req.account.password) return fail(res, 400, 'The current password is wrong.');
  if (!b.new_password || String(b.new_password).length < 8) return fail(res, 400, 'The new password is too short.');
  req.account.password = b.new_password;
  req.account.password_reset = false;
  res.status(204).end();
});

cloud('get', '/verify-password', 'bearer', (req, res) => {
  if (req.query.password === req.account.password) return res.status(204).end();
  fail(res, 403, 'Wrong password.');
});

// ================================================================ contractors, registration, time zones
function findContractor(device, q) {
  if (q.phone != null) {
    const phone = String(q.phone).replace(/\D/g, '');
    const seeded = m.findSeed(device, 'contractors', phone) || m.findSeed(device, 'contractors', String(q.phone));
    if (seeded) return seeded;
    return db.contractors.get(phone) || null;
  }
  if (q.id != null) {
    for (const s of db.seeds.values()) for (const c of s.contractors.values()) if (String(c.id) === String(q.id)) return c;
    for (const c of db.contractors.values()) if (String(c.id) === String(q.id)) return c;
  }
  return null;
}

cloud('get', '/contractor', 'bearer', (req, res) => {
  const c = findContractor(req.device, req.query);
  if (!c) return fail(res, 404, 'No contractor found.');
  res.json(c);
});

cloud('post', '/contractor/preregistrations', 'bearer', (req, res) => {
  const b = bodyObj(req);
  if (!b.icd_id || b.contractor_id == null) return fail(res, 400, 'icd_id and contractor_id are required.');
  if (!findContractor(req.device, { id: b.contractor_id })) return fail(res, 404, 'Unknown contractor.');
  db.preregistrations.set(String(b.icd_id), Number(b.contractor_id));
  res.status(204).end();
});

cloud('get', '/contractor/preregistrations/:icd', 'bearer', (req, res) => {
  if (!db.preregistrations.has(req.params.icd)) return fail(res, 404, 'No preregistration.');
  res.status(204).end();
});

cloud('post', '/account/thermostat/:icd', 'bearer', (req, res) => {
  const icd = req.params.icd;
  const b = bodyObj(req);
  const owner = m.ownerOf(icd);
  // Another account's thermostat moves to this one with the code the thermostat shows.
  const moving = owner && owner !== req.account && b.security_code && b.security_code === thermostatDevice.codeOf(icd);
  if (owner && !moving) return fail(res, 409, 'This thermostat is already registered.');
  if (!b.name) return fail(res, 400, 'name is required.');
  if (moving) { owner.thermostats = owner.thermostats.filter((t) => t.icd_id !== icd); pushState(owner); }
  const registration = { name: b.name, postal_code: b.postal_code || '', country: b.country_code || b.country || 'US',
    timezone: b.timezone || m.zoneForPostal(b.postal_code) || 'America/New_York', address1: b.address1 || '',
    address2: b.address2 || '', city: b.city || '', state: b.state || '' };
  const contractorId = b.contractor_id != null && b.contractor_id !== '' ? Number(b.contractor_id) : db.preregistrations.get(icd);
  if (contractorId) registration.contractor_id = contractorId;
  // A newly registered thermostat reports the state and capabilities of a plain gas/AC unit.
  const base = m.seedThermostats()[0];
  const t = m.newThermostat(icd, { state: base.state, registration, capabilities: base.capabilities },
    { info: { test_date: null, build_date: null, serial_number: null, model_number: null, unique_hardware_id: null, wifi_mac_address: null, images: null } });
  t.state.control = { mode: 'off', devices: {} };
  delete t.state.sensors; delete t.state.outdoor_sensor;
  t.capabilities.eim_control_capable = false;
  m.applySchedule(t); m.updateDemand(t);
  req.account.thermostats.push(t);
  pushState(req.account);
  res.status(201).end();
});

const REG_FIELDS = { postal_code: 'postal_code', country_code: 'country', country: 'country', contractor_id: 'contractor_id',
  name: 'name', timezone: 'timezone', address1: 'address1', address2: 'address2', city: 'city', state: 'state' };
cloud('patch', '/account/thermostat/:icd', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (!t) return;
  for (const p of patches(req)) {
    const k = REG_FIELDS[p.field];
    if (!k) return fail(res, 400, `Cannot change ${p.field}.`);
    if (k === 'contractor_id') {
      if (p.value == null || p.value === '' || p.op === 'remove') delete t.registration.contractor_id;
      else t.registration.contractor_id = Number(p.value);
    } else t.registration[k] = p.value == null ? '' : String(p.value);
  }
  pushState(req.account);
  res.status(204).end();
});

cloud('get', '/timezone/:postal', 'bearer', (req, res) => {
  const tz = m.zoneForPostal(req.params.postal);
  if (!tz) return fail(res, 404, 'Unknown postal code.');
  res.json({ tz_id: tz });
});

cloud('get', '/timezones/:country', 'bearer', (req, res) => {
  const cc = String(req.params.country).toUpperCase();
  const list = m.findSeed(req.device, 'timezones', cc) || m.zonesForCountry(cc);
  if (!list) return fail(res, 404, 'Unknown country.');
  res.json(list);
});

// ================================================================ thermostat REST
cloud('get', '/thermostat/:icd/status', 'bearer', (req, res) => {
  const t = m.findThermostat(null, req.params.icd);
  // A thermostat no account holds yet is one being installed: online once it has joined a network.
  res.json({ is_online: t ? String((t.state && t.state.status) || 'online').toLowerCase() === 'online' : thermostatDevice.isOnline(req.params.icd) });
});

cloud('get', '/thermostat/:icd/:interval/runtimes', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (!t) return;
  const interval = String(req.params.interval).toLowerCase();
  const seeded = m.findSeed(req.device, 'usage', `${interval}/${t.icd_id}`);
  if (seeded) return res.json(seeded);
  res.json(m.runtimeData(t, interval, m.parseDate(req.query.startDate), m.parseDate(req.query.endDate)));
});

function reminderFromBody(b, id) {
  const r = { reminder_id: id, reminder_name: b.reminder_name, reminder_type: b.reminder_type, duration: b.duration,
    last_completed_date: b.last_completed_date, notes: b.notes == null ? null : b.notes };
  r.estimated_completion_date = m.estimatedCompletion(r);
  return r;
}
const reminderInvalid = (b) => !b.reminder_name || !b.reminder_type || !b.duration || !b.last_completed_date;

cloud('get', '/thermostats/:icd/reminders', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (t) res.json(t.reminders.map((r) => ({ ...r, contractor_phone_number: contractorPhone(t) })));
});
cloud('post', '/thermostats/:icd/reminders', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (!t) return;
  const b = bodyObj(req);
  if (reminderInvalid(b)) return fail(res, 400, 'reminder_name, reminder_type, duration and last_completed_date are required.');
  const r = reminderFromBody(b, `r-${m.rand(6)}`);
  t.reminders.push(r);
  res.status(201).json({ reminder_id: r.reminder_id });
});
cloud('put', '/thermostats/:icd/reminders/:id', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (!t) return;
  const i = t.reminders.findIndex((r) => r.reminder_id === req.params.id);
  if (i < 0) return fail(res, 404, 'Unknown reminder.');
  const b = bodyObj(req);
  if (reminderInvalid(b)) return fail(res, 400, 'reminder_name, reminder_type, duration and last_completed_date are required.');
  t.reminders[i] = reminderFromBody(b, req.params.id);
  res.status(204).end();
});
cloud('delete', '/thermostats/:icd/reminders/:id', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (!t) return;
  const i = t.reminders.findIndex((r) => r.reminder_id === req.params.id);
  if (i < 0) return fail(res, 404, 'Unknown reminder.');
  t.reminders.splice(i, 1);
  res.status(204).end();
});
function contractorPhone(t) {
  const id = t.registration && t.registration.contractor_id;
  if (id == null) return null;
  const c = findContractor(null, { id });
  return c ? c.phone : null;
}

// Geofence home/away, authorised by the thermostat's geofencing token.
cloud('put', '/thermostat/:icd/geofence/:where', null, (req, res) => {
  const tok = String(req.get('authorization') || '').replace(/^Bearer\s+/i, '');
  const g = db.geotokens.get(tok);
  if (!g || g.icd !== req.params.icd) return res.status(401).json({ error: 'invalid_token', error_description: 'Wrong geofencing token.' });
  const where = req.params.where;
  if (!['home', 'away'].includes(where)) return fail(res, 404, 'Use home or away.');
  const owner = m.ownerOf(g.icd);
  const t = m.findThermostat(owner, g.icd);
  if (!t) return fail(res, 404, 'Unknown thermostat.');
  t.geofence[g.device] = where;
  if (t.state.control) t.state.control.devices = { ...(t.state.control.devices || {}), [g.device]: where };
  geofenceApply(t);
  pushState(owner);
  res.status(204).end();
});

// Away when every enrolled phone is away: economy setpoints; otherwise the schedule.
function geofenceApply(t) {
  const s = t.state;
  if (!s.control || s.control.mode !== 'geofencing') return;
  const states = Object.values(t.geofence);
  const l = m.limits(t);
  if (states.length && states.every((w) => w === 'away')) {
    s.current_heat_temp = m.clamp(62, l.heatMin, l.heatMax);
    s.current_cool_temp = m.clamp(82, l.coolMin, l.coolMax);
  } else {
    const sched = m.activeSchedule(t, s.operating_mode);
    const home = sched && m.projection(t, 'f');
    const cur = home && home.projection[0];
    if (cur && cur.heat != null) s.current_heat_temp = m.clamp(cur.heat, l.heatMin, l.heatMax);
    if (cur && cur.cool != null) s.current_cool_temp = m.clamp(cur.cool, l.coolMin, l.coolMax);
  }
  m.updateDemand(t);
}

// ================================================================ smart integrations
cloud('post', '/smarthome/alexa/lwa', 'bearer', (req, res) => {
  const b = bodyObj(req);
  if (!b.code) return fail(res, 400, 'code is required.');
  // The app asks the Alexa link status under the client id "alexa" (smartintegrations/Alexa.kt).
  req.account.integrations.alexa = true;
  pushLinkStatus(req.account, ['alexa']);
  res.status(204).end();
});

// Shared (Ktor) mobile account linking.
cloud('post', '/code', 'bearer', (req, res) => {
  const q = req.query;
  if (!q.client_id || !q.redirect_uri || q.response_type !== 'code') {
    return res.status(400).json({ redirect_uri: null, error: 'invalid_request', message: 'client_id, redirect_uri and response_type=code are required.' });
  }
  const code = m.rand(10);
  req.account.integrations[q.client_id] = true;
  pushLinkStatus(req.account, [q.client_id]);
  const sep = String(q.redirect_uri).includes('?') ? '&' : '?';
  const redirect = `${q.redirect_uri}${sep}code=${code}${q.state ? `&state=${encodeURIComponent(q.state)}` : ''}`;
  res.json({ redirect_uri: redirect, code, error: null, message: null });
});

// ================================================================ shared (Ktor) APIs: sensors, groups, accessories, account
const signalEnum = (v) => (v == null ? null : v >= 70 ? 'good' : v >= 40 ? 'weak' : 'poor');
const batteryEnum = (v) => (v == null ? null : v >= 2 ? 'good' : 'replace');
function sensorOut(s, scale) {
  const o = { ...s };
  if (o.temperature != null) o.temperature = m.toScaleD(o.temperature, scale);
  return o;
}

cloud('get', '/thermostat/v2/:icd/sensor-summary', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (!t) return;
  const scale = req.query.scale || t.state.display_scale;
  const types = req.query.sensor_types ? String(req.query.sensor_types).split(',') : null;
  const active = t.groups.find((g) => g.active) || t.groups[0];
  res.json({
    active_control_group_id: active ? active.id : 0,
    sensors: t.sensors.filter((s) => !types || types.includes(s.type)).map((s) => ({
      ...sensorOut(s, scale), active: !!(active && active.sensorIds.includes(s.id)),
      signal_strength_enum: signalEnum(s.signal_strength), battery_voltage_enum: batteryEnum(s.battery_voltage),
    })),
  });
});

cloud('get', '/thermostat/v1/:icd/sensors/:id', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (!t) return;
  const s = t.sensors.find((x) => x.id === req.params.id);
  if (!s) return fail(res, 404, 'Unknown sensor.');
  res.json(sensorOut(s, req.query.scale || t.state.display_scale));
});

cloud('put', '/thermostat/v1/:icd/sensors/:id', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (!t) return;
  const s = t.sensors.find((x) => x.id === req.params.id);
  if (!s) return fail(res, 404, 'Unknown sensor.');
  const b = bodyObj(req);
  if (b.name != null) {
    if (!String(b.name).trim()) return fail(res, 400, 'The name is empty.');
    s.name = String(b.name).trim();
  }
  res.status(204).end();
});

const groupSummary = (g) => ({ group_id: g.id, sensor_ids: g.sensorIds.slice() });
cloud('get', '/thermostat/v1/:icd/active-control-group', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (!t) return;
  const g = t.groups.find((x) => x.active) || t.groups[0];
  if (!g) return fail(res, 404, 'No control group.');
  res.json(groupSummary(g));
});
cloud('get', '/thermostat/v1/:icd/control-groups', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (t) res.json(t.groups.map((g) => ({ group_id: g.id, active: !!g.active, sensor_ids: g.sensorIds.slice() })));
});
cloud('get', '/thermostat/v1/:icd/control-groups/:gid', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (!t) return;
  const g = t.groups.find((x) => String(x.id) === req.params.gid);
  if (!g) return fail(res, 404, 'Unknown control group.');
  res.json(groupSummary(g));
});
cloud('put', '/thermostat/v1/:icd/control-groups/:gid', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (!t) return;
  const g = t.groups.find((x) => String(x.id) === req.params.gid);
  if (!g) return fail(res, 404, 'Unknown control group.');
  const b = bodyObj(req);
  if (Array.isArray(b.sensor_ids)) {
    const unknown = b.sensor_ids.filter((id) => !t.sensors.some((s) => s.id === id));
    if (unknown.length) return fail(res, 400, `Unknown sensors ${unknown.join(', ')}.`);
    if (!b.sensor_ids.length) return fail(res, 400, 'A group needs a sensor.');
    g.sensorIds = b.sensor_ids.slice();
  }
  m.syncSensorInfo(t);
  pushState(req.account);
  res.status(204).end();
});

const groupsOut = (t) => ({ icd_id: t.icd_id, sensorGroups: t.groups.map((g) => ({ id: g.id, name: g.name, sensorIds: g.sensorIds.slice() })) });
function groupInvalid(t, b) {
  if (!b || !String(b.name || '').trim()) return 'The group name is empty.';
  const ids = b.sensorIds || b.sensor_ids;
  if (!Array.isArray(ids)) return 'sensorIds is required.';
  const unknown = ids.filter((id) => !t.sensors.some((s) => s.id === id));
  return unknown.length ? `Unknown sensors ${unknown.join(', ')}.` : null;
}
cloud('get', '/sensorGroups/:icd', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (t) res.json(groupsOut(t));
});
cloud('post', '/sensorGroups/:icd', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (!t) return;
  const b = bodyObj(req);
  const bad = groupInvalid(t, b);
  if (bad) return fail(res, 400, bad);
  const id = t.groups.reduce((mx, g) => Math.max(mx, g.id), 0) + 1;
  t.groups.push({ id, name: String(b.name).trim(), sensorIds: (b.sensorIds || b.sensor_ids).slice(), active: t.groups.length === 0 });
  m.syncSensorInfo(t);
  pushState(req.account);
  res.json(groupsOut(t));
});
cloud('put', '/sensorGroups/:icd/sensorGroup/:gid', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (!t) return;
  const g = t.groups.find((x) => String(x.id) === req.params.gid);
  if (!g) return fail(res, 404, 'Unknown sensor group.');
  const b = bodyObj(req);
  const bad = groupInvalid(t, b);
  if (bad) return fail(res, 400, bad);
  g.name = String(b.name).trim();
  g.sensorIds = (b.sensorIds || b.sensor_ids).slice();
  m.syncSensorInfo(t);
  pushState(req.account);
  res.json(groupsOut(t));
});
cloud('delete', '/sensorGroups/:icd/sensorGroup/:gid', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (!t) return;
  const i = t.groups.findIndex((x) => String(x.id) === req.params.gid);
  if (i < 0) return fail(res, 404, 'Unknown sensor group.');
  const [gone] = t.groups.splice(i, 1);
  if (gone.active && t.groups.length) t.groups[0].active = true;
  m.syncSensorInfo(t);
  pushState(req.account);
  res.json(groupsOut(t));
});

cloud('get', '/thermostat/v2/:icd/connected-accessories', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (t) res.json({ eims: t.eims });
});

cloud('post', '/thermostat/:icd/control/device', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (!t) return;
  const device = req.auth.device || req.device || 'unknown-device';
  const token = issueGeotoken(t, device);
  res.json({ geofencing_token: token, token, icd_id: t.icd_id, device_id: device });
});
cloud('delete', '/thermostat/:icd/control/device/:deviceId', 'bearer', (req, res) => {
  const t = ownThermostat(req, res, req.params.icd);
  if (!t) return;
  const dev = req.params.deviceId;
  let found = dev in t.geofence;
  for (const [tok, g] of db.geotokens) if (g.icd === t.icd_id && g.device === dev) { db.geotokens.delete(tok); found = true; }
  if (!found) return fail(res, 404, 'This device is not enrolled.');
  delete t.geofence[dev];
  if (t.state.control && t.state.control.devices) delete t.state.control.devices[dev];
  geofenceApply(t);
  pushState(req.account);
  res.status(204).end();
});

function issueGeotoken(t, device) {
  for (const [tok, g] of db.geotokens) if (g.icd === t.icd_id && g.device === device) return tok;
  const tok = m.rand(16);
  db.geotokens.set(tok, { icd: t.icd_id, device });
  if (!t.geofence[device]) t.geofence[device] = 'home';
  if (t.state.control) t.state.control.devices = { ...(t.state.control.devices || {}), [device]: t.geofence[device] };
  return tok;
}

cloud('post', '/user/validate', 'bearer', (req, res) => {
  const b = bodyObj(req);
  if (b.password === req.account.password) return res.status(204).end();
  fail(res, 403, 'Wrong password.');
});

cloud('delete', '/sf/delete', 'bearer', (req, res) => {
  const acct = req.account;
  db.accounts.delete(m.key(acct.username));
  m.revokeTokens((e) => e.account === acct);
  for (const [d, a] of db.devices) if (a === acct) db.devices.delete(d);
  for (const s of socketsOf(acct)) s.disconnect(true);
  res.status(204).end();
});

// ================================================================ mock-server control API (login/MockServer.java)
function control(method, path, handler) {
  app[method](path, (req, res) => {
    if (req.params.device) db.lastDevice = req.params.device;
    try { handler(req, res); } catch (e) { console.error(e); fail(res, 500, String(e.message || e)); }
  });
}
const seedsOf = (req) => m.deviceSeeds(req.params.device);
const code = (b) => Number((b && (b.code != null ? b.code : b.statusCode)) || 0);
function deviceThermostat(req, res) {
  const a = m.accountForDevice(req.params.device);
  const t = a && a.thermostats.find((x) => x.icd_id === req.params.icd);
  if (!t) { fail(res, 404, `Unknown thermostat ${req.params.icd}`); return null; }
  return t;
}

// Puts the cloud back as the process started it (its seed) and ends every realtime connection, so
// a test meets nothing an earlier one left: accounts, tokens, thermostats, seeds, Remote Config values
// and recordings.
control('delete', '/seed', (req, res) => {
  for (const s of allSockets()) s.disconnect(true);
  accountSockets.clear();
  m.seedAll();
  remoteConfig = {};
  res.status(204).end();
});
control('get', '/seed/serviceStatus', (req, res) => res.json(db.serviceStatus));
control('put', '/seed/serviceStatus', (req, res) => {
  const b = bodyObj(req);
  db.serviceStatus = { impact: b.impact || 'None', service_status: b.service_status || b.serviceStatus || 'Service disruption',
    description: b.description || '' };
  res.json(db.serviceStatus);
});
control('delete', '/seed/serviceStatus', (req, res) => {
  db.serviceStatus = { impact: 'None', service_status: 'Operational', description: 'All systems operational.' };
  res.json(db.serviceStatus);
});
// Firebase Remote Config values, fetched by the app's Remote Config stand-in at its start. A run
// seeds them with PUT (an object of key: value; a value that is not a string is kept as its JSON)
// and empties them with DELETE.
let remoteConfig = {};
control('get', '/remoteConfig', (req, res) => res.json({ entries: remoteConfig }));
control('put', '/seed/remoteConfig', (req, res) => {
  const b = bodyObj(req);
  remoteConfig = Object.fromEntries(Object.entries(b).map(([k, v]) => [k, typeof v === 'string' ? v : JSON.stringify(v)]));
  res.json(remoteConfig);
});
control('delete', '/seed/remoteConfig', (req, res) => { remoteConfig = {}; res.status(204).end(); });
// Ends the access tokens of a device so that the next call gets 401 and the app refreshes.
control('delete', '/seed/tokens/:device', (req, res) => {
  for (const [k, e] of db.tokens) if (e.device === req.params.device) db.tokens.delete(k);
  res.status(204).end();
});

control('get', '/thermostats/:device', (req, res) => {
  const a = m.accountForDevice(req.params.device);
  res.json(a ? a.thermostats.map(m.rawThermostat) : []);
});
control('put', '/thermostats/:device', (req, res) => {
  const a = m.accountForDevice(req.params.device);
  if (!a) return fail(res, 404, 'No account.');
  const list = bodyObj(req);
  if (!Array.isArray(list)) return fail(res, 400, 'A list of thermostats is expected.');
  a.thermostats = list.map((raw) => {
    const w = m.normalizeWire(raw);
    const icd = w.icd_id || `icd-${m.rand(6)}`;
    const old = a.thermostats.find((t) => t.icd_id === icd);
    const t = old || m.newThermostat(icd);
    t.state = w.state || {}; t.registration = w.registration || {}; t.capabilities = w.capabilities || {};
    return t;
  });
  res.status(204).end();
});
control('get', '/thermostats/:device/:icd', (req, res) => {
  const t = deviceThermostat(req, res);
  if (t) res.json(m.rawThermostat(t));
});
control('get', '/thermostats/:device/:icd/state/control', (req, res) => {
  const t = deviceThermostat(req, res);
  if (!t) return;
  const ci = t.controlInfo;
  res.json({ mode: (t.state.control && t.state.control.mode) || '', name: ci.name || '', make: ci.make || '', model: ci.model || '', os: ci.os || '' });
});
control('get', '/thermostats/:device/:icd/state/control/:field', (req, res) => {
  const t = deviceThermostat(req, res);
  if (!t) return;
  const f = req.params.field;
  const v = f === 'mode' || f === 'devices' ? (t.state.control || {})[f] : t.controlInfo[f];
  if (v === undefined) return fail(res, 404, `No control field ${f}.`);
  res.json(v);
});
control('get', '/thermostats/:device/:icd/state/:field', (req, res) => {
  const t = deviceThermostat(req, res);
  if (!t) return;
  const v = t.state[req.params.field];
  if (v === undefined) return fail(res, 404, `No state field ${req.params.field}.`);
  res.json(v);
});
control('put', '/thermostatInfo/:device/:icd', (req, res) => {
  const t = deviceThermostat(req, res);
  if (!t) return;
  t.info = bodyObj(req);
  res.status(204).end();
});
control('put', '/state/:device', (req, res) => {
  const a = m.accountForDevice(req.params.device);
  if (!a) return fail(res, 404, 'No account.');
  for (const t of a.thermostats) m.updateDemand(t);
  const n = pushState(a, req.params.device);
  res.set('x-sockets', String(n)).status(204).end();
});
control('put', '/schedules/:device/:icd', (req, res) => {
  const t = deviceThermostat(req, res);
  if (!t) return;
  const b = bodyObj(req);
  const scale = b.scale || 'f';
  const list = [];
  for (const mode of ['heat', 'cool', 'auto']) {
    for (const s of b[mode] || []) {
      list.push({ id: Number(s.id), mode, name: s.name || `${mode} schedule`, is_active: !!s.is_active,
        schedule: m.scheduleDaysFromScale(s.schedule || {}, s.scale || scale) });
    }
  }
  t.schedules = list;
  m.applySchedule(t); m.updateDemand(t);
  res.status(204).end();
});
control('put', '/account/preferences/:device/:email', (req, res) => {
  const a = m.findAccount(req.params.email) || m.accountForDevice(req.params.device);
  if (!a) return fail(res, 404, 'No account.');
  const b = bodyObj(req);
  if (b.eula_accepted != null) a.eula_accepted = !!b.eula_accepted;
  if (b.password_reset != null) a.password_reset = !!b.password_reset;
  if (b.offers != null) a.email_notification.offers = !!b.offers;
  if (b.alerts != null) a.email_notification.alerts = !!b.alerts;
  if (b.service_reminders != null) a.email_notification.service_reminders = !!b.service_reminders;
  if (b.push_service_reminders != null) {
    const cur = a.push_notifications[req.params.device] || { service_reminders: true, alerts: a.email_notification.alerts, offers: a.email_notification.offers };
    cur.service_reminders = !!b.push_service_reminders;
    a.push_notifications[req.params.device] = cur;
  }
  res.status(204).end();
});
control('put', '/logins/:device', (req, res) => {
  const b = bodyObj(req);
  if (!b.username) return fail(res, 400, 'username is required.');
  if (code(b)) seedsOf(req).badLogins.set(m.key(b.username), code(b)); else seedsOf(req).badLogins.delete(m.key(b.username));
  res.status(204).end();
});
control('put', '/seed/createAccount/:device/:username', (req, res) => {
  seedsOf(req).createAccountCodes.set(m.key(req.params.username), code(bodyObj(req)));
  res.status(204).end();
});
control('put', '/seed/account/:device/:username', (req, res) => {
  seedsOf(req).accountCodes.set(m.key(req.params.username), code(bodyObj(req)));
  res.status(204).end();
});
control('put', '/seed/password/reset/:username', (req, res) => {
  const c = code(bodyObj(req));
  if (c && (c < 200 || c >= 300)) db.passwordResetCodes.set(m.key(req.params.username), c); else db.passwordResetCodes.delete(m.key(req.params.username));
  res.status(204).end();
});
control('put', '/seed/energyPrograms/:device/:user', (req, res) => {
  const a = m.findAccountByUserId(req.params.user) || m.findAccount(req.params.user) || m.accountForDevice(req.params.device);
  if (!a) return fail(res, 404, 'No account.');
  // A list seeds the energy programs; an object {programs, spotlight_items} also seeds spotlight cards.
  const list = bodyObj(req);
  a.energyPrograms = Array.isArray(list) ? list : (list && Array.isArray(list.programs) ? list.programs : []);
  a.spotlightItems = list && Array.isArray(list.spotlight_items) ? list.spotlight_items : [];
  for (const s of socketsOf(a)) s.emit('partners', m.partnersOf(a));
  res.status(204).end();
});
control('put', '/seed/httpError/:device', (req, res) => {
  const b = bodyObj(req);
  seedsOf(req).httpErrors.push({ errorCode: Number(b.errorCode), errorDescription: b.errorDescription || '', url: b.url || '' });
  res.status(204).end();
});
control('delete', '/seed/httpError/:device', (req, res) => {
  const b = bodyObj(req);
  const list = seedsOf(req).httpErrors;
  const i = list.findIndex((e) => e.url === (b.url || '') && (b.errorCode == null || e.errorCode === Number(b.errorCode)));
  if (i < 0) return fail(res, 404, 'No such seeded error.');
  list.splice(i, 1);
  res.status(204).end();
});
control('put', '/weather/:device/:postal', (req, res) => {
  seedsOf(req).weather.set(String(req.params.postal).toUpperCase(), bodyObj(req));
  res.status(204).end();
});
control('put', '/seed/setControlEventErrorCode/:device/:icd', (req, res) => {
  const c = code(bodyObj(req));
  if (c) seedsOf(req).controlErrorCodes.set(req.params.icd, c); else seedsOf(req).controlErrorCodes.delete(req.params.icd);
  res.status(204).end();
});
control('put', '/seed/setTemperatureEventErrorCode/:device/:icd', (req, res) => {
  const c = code(bodyObj(req));
  if (c) seedsOf(req).temperatureErrorCodes.set(req.params.icd, c); else seedsOf(req).temperatureErrorCodes.delete(req.params.icd);
  res.status(204).end();
});
control('put', '/seed/reminders/:device/:icd', (req, res) => {
  const t = deviceThermostat(req, res);
  if (!t) return;
  const list = bodyObj(req);
  t.reminders = (Array.isArray(list) ? list : []).map((r) => ({ ...r, reminder_id: r.reminder_id || `r-${m.rand(6)}`,
    estimated_completion_date: r.estimated_completion_date || m.estimatedCompletion(r) }));
  res.status(204).end();
});
control('put', '/seed/usageData/:interval/:device/:icd', (req, res) => {
  seedsOf(req).usage.set(`${String(req.params.interval).toLowerCase()}/${req.params.icd}`, bodyObj(req));
  res.status(204).end();
});
control('put', '/seed/:device/forcedisconnect/:timeout', (req, res) => {
  const ms = Math.max(0, Number(req.params.timeout) || 0) * 1000;
  const device = req.params.device;
  setTimeout(() => { for (const s of allSockets()) if (s.device === device) s.disconnect(true); }, ms);
  res.status(204).end();
});
control('get', '/requests/:device', (req, res) => res.json(db.seeds.has(req.params.device) ? db.seeds.get(req.params.device).requests : []));
control('get', '/socket_requests/:device', (req, res) => res.json(db.seeds.has(req.params.device) ? db.seeds.get(req.params.device).socketRequests : []));
control('get', '/:device/accounts/:account/password', (req, res) => {
  const a = m.findAccount(req.params.account) || m.findAccountByUserId(req.params.account);
  if (!a) return fail(res, 404, 'No account.');
  res.json(a.password);
});
control('put', '/:device/contractors/:phone', (req, res) => {
  const c = bodyObj(req);
  seedsOf(req).contractors.set(String(req.params.phone).replace(/\D/g, '') || req.params.phone, c);
  res.status(204).end();
});
control('put', '/:device/timezones/:country', (req, res) => {
  const list = bodyObj(req);
  seedsOf(req).timezones.set(String(req.params.country).toUpperCase(), Array.isArray(list) ? list : []);
  res.status(204).end();
});
// Removes everything held for the device: seeds, recordings, tokens, sockets, and puts its
// account's thermostats back as they started.
control('delete', '/:device', (req, res) => {
  const device = req.params.device;
  const a = db.devices.get(device);
  db.seeds.delete(device);
  db.devices.delete(device);
  m.revokeTokens((e) => e.device === device);
  for (const [tok, g] of db.geotokens) if (g.device === device) db.geotokens.delete(tok);
  for (const s of allSockets()) if (s.device === device) s.disconnect(true);
  if (a) { a.thermostats = a.seeded ? m.seedThermostats() : []; a.energyPrograms = []; }
  if (db.lastDevice === device) db.lastDevice = null;
  res.status(204).end();
});

// The thermostat being installed (stand-in in device.js), reached at the same address.
thermostatDevice.mount(app);
thermostatDevice.listenLegacy(Number(process.env.LEGACY_PORT || 8091), HOST);

app.use((req, res) => fail(res, 404, `No route for ${req.method} ${req.path}`));

// ================================================================ realtime Socket.IO
const io = socketio({ serveClient: false, path: SOCKET_PATH, pingInterval: 25000, pingTimeout: 60000 });
// The engine is attached to a server that never listens; the real server hands it only the
// Engine.IO requests (path /thermostat/ with EIO=), because REST paths also start with
// /thermostat/.
io.attach(http.createServer(), { path: SOCKET_PATH });

const accountSockets = new Map(); // account -> Set(socket)
function socketsOf(account) { return accountSockets.get(account) || new Set(); }
function allSockets() { return [...accountSockets.values()].flatMap((s) => [...s]); }

function pushState(account, onlyDevice) {
  if (!account) return 0;
  const list = account.thermostats.map(m.wireThermostat);
  let n = 0;
  for (const s of socketsOf(account)) if (!onlyDevice || s.device === onlyDevice) { s.emit('state', list); n++; }
  return n;
}
function pushProjection(account, t) {
  const p = m.projection(t, t.state.display_scale);
  if (!p) return;
  for (const s of socketsOf(account)) s.emit('schedule_projection', { result: p });
}
function pushLinkStatus(account, ids) {
  const payload = { integrations: ids.map((id) => ({ client_id: id, linked: !!account.integrations[id] })) };
  for (const s of socketsOf(account)) s.emit('integration_link_status', payload);
  return payload;
}

class Reply extends Error {}
const onOff = (v) => {
  if (typeof v === 'boolean') return v;
  const s = String(v).toLowerCase();
  if (['on', 'true', 'yes', '1'].includes(s)) return true;
  if (['off', 'false', 'no', '0'].includes(s)) return false;
  throw new Reply(`Expected on or off, got ${v}.`);
};

// Each handler returns the ack payload; `changed` lists thermostats whose state is pushed
// after the ack, `projection` those whose schedule projection is pushed too.
function thermostatOf(ctx, p) {
  const t = ctx.account.thermostats.find((x) => x.icd_id === (p && p.icd_id));
  if (!t) throw new Reply(`Unknown thermostat ${p && p.icd_id}.`);
  ctx.changed = [t];
  return t;
}
const scaleOf = (t, p) => (p && p.scale) || t.state.display_scale || 'f';

function setBool(field) {
  return (ctx, p) => { const t = thermostatOf(ctx, p); t.state[field] = onOff(p.value); return {}; };
}
function setCycleRate(kind) {
  return (ctx, p) => {
    const t = thermostatOf(ctx, p);
    const steps = (t.capabilities[`${kind}_cycle_rate_steps`]) || ['slow', 'medium', 'fast'];
    const v = String(p.value).toLowerCase();
    if (t.capabilities[`${kind}_cycle_rate`] === false) throw new Reply(`No ${kind} cycle rate on this thermostat.`);
    if (!steps.includes(v)) throw new Reply(`Unknown cycle rate ${p.value}.`);
    t.state[`${kind}_cycle_rate`] = v;
    return {};
  };
}
function humidityStatus(t) {
  const hc = t.state.humidity_control;
  if (!hc) return;
  const h = t.state.humidity;
  if (hc.humidification && hc.humidification.enabled && h < hc.humidification.target_percent) hc.status = 'humidifying';
  else if (hc.dehumidification && hc.dehumidification.enabled && h > hc.dehumidification.target_percent) hc.status = 'dehumidifying';
  else hc.status = 'none';
}
function setHumidity(kind) {
  return (ctx, p) => {
    const t = thermostatOf(ctx, p);
    const cap = t.capabilities.humidity_control && t.capabilities.humidity_control[kind];
    if (!cap) throw new Reply(`No ${kind} on this thermostat.`);
    const v = p.value || {};
    const target = Number(v.target_percent);
    if (!(target >= (cap.min || 0) && target <= (cap.max || 100))) throw new Reply(`Target ${v.target_percent} is out of range.`);
    const hc = t.state.humidity_control || (t.state.humidity_control = {});
    hc[kind] = { ...(hc[kind] || {}), enabled: onOff(v.enabled), target_percent: target };
    humidityStatus(t);
    return {};
  };
}
function cleanDays(days) {
  const out = {};
  for (const d of ['mon', 'tue', 'wed', 'thu', 'fri', 'sat', 'sun']) {
    const pts = (days && days[d]) || {};
    if (!Object.keys(pts).length) throw new Reply(`The schedule has no setpoint on ${d}.`);
    if (Object.keys(pts).length > 8) throw new Reply(`The schedule has more than 8 setpoints on ${d}.`);
    for (const time of Object.keys(pts)) if (!/^\d{1,2}:\d{2}$/.test(time)) throw new Reply(`Bad time ${time}.`);
    out[d] = pts;
  }
  return out;
}

const HANDLERS = {
  get_capabilities: (ctx, p) => { const t = thermostatOf(ctx, p); ctx.changed = []; return m.wireCapabilities(t); },
  get_settings: (ctx, p) => {
    const t = thermostatOf(ctx, p); ctx.changed = [];
    const st = m.wireState(t);
    return { display_scale: st.display_scale || 'f', heat_max_temp: st.heat_max_temp != null ? st.heat_max_temp : 85,
      cool_min_temp: st.cool_min_temp != null ? st.cool_min_temp : 60, deadband: st.deadband != null ? st.deadband : 2 };
  },
  get_info: (ctx, p) => {
    const t = thermostatOf(ctx, p); ctx.changed = [];
    return { test_date: null, build_date: null, serial_number: null, model_number: null, unique_hardware_id: null,
      wifi_mac_address: null, images: null, ...(t.info || {}) };
  },
  get_weather: (ctx, p) => {
    const postal = String((p && p.postal_code) || '').toUpperCase();
    const seeded = m.findSeed(ctx.device, 'weather', postal);
    if (seeded) return seeded;
    if (!postal) throw new Reply('postal_code is required.');
    const reg = ctx.account.thermostats.map((t) => t.registration).find((r) => r && String(r.postal_code).toUpperCase() === postal) || {};
    const cur = m.hashNum(`w${postal}${new Date().toISOString().slice(0, 13)}`, 30, 85);
    const sc = (p && p.scale) || 'f';
    return { city: reg.city || 'Unknown', state: reg.state || '', high_temp: m.toScale(cur + 6, sc), low_temp: m.toScale(cur - 8, sc),
      current_temp: m.toScale(cur, sc), weather: 'Partly Cloudy', icon: `${PUBLIC_URL}/weather-icons/partly_cloudy.png` };
  },
  get_schedules: (ctx, p) => { const t = thermostatOf(ctx, p); ctx.changed = []; return m.schedulesPayload(t, scaleOf(t, p)); },
  get_schedules_with_limits: (ctx, p) => { const t = thermostatOf(ctx, p); ctx.changed = []; return m.schedulesPayload(t, scaleOf(t, p)); },
  // The app takes projections from the schedule_projection event, so the answer is pushed too.
  get_schedule_projection: (ctx, p) => { const t = thermostatOf(ctx, p); ctx.changed = []; ctx.projection = [t]; return m.projection(t, scaleOf(t, p)) || {}; },
  get_eligible_partners: (ctx, p) => {
    const ids = (p && p.icd_ids) || [];
    return ctx.account.energyPrograms.filter((e) => ids.includes(e.icd_id));
  },

  set_control: (ctx, p) => {
    const t = thermostatOf(ctx, p);
    const seeded = m.findSeed(ctx.device, 'controlErrorCodes', t.icd_id);
    if (seeded) throw new Reply(`Control change refused (${seeded}).`);
    const mode = String(p.mode || '').toLowerCase();
    if (!['off', 'scheduling', 'geofencing'].includes(mode)) throw new Reply(`Unknown control mode ${p.mode}.`);
    t.state.control = { mode, devices: (t.state.control && t.state.control.devices) || {} };
    t.state.scheduling = mode === 'scheduling' ? 'on' : 'off';
    t.controlInfo = { name: p.name || t.controlInfo.name || '', make: p.make || '', model: p.model || '', os: p.os || '' };
    ctx.projection = [t];
    if (mode === 'scheduling') { t.state.hold_mode = 'off'; m.applySchedule(t); }
    if (mode === 'geofencing') {
      const token = issueGeotoken(t, ctx.device || 'unknown-device');
      geofenceApply(t);
      ctx.after = () => ctx.socket.emit('geotoken', { icd_id: t.icd_id, geofencing_token: token });
      return { token };
    }
    return {};
  },
  set_hold_mode: (ctx, p) => {
    const t = thermostatOf(ctx, p);
    const v = String(p.value || 'off').toLowerCase();
    if (!['off', 'temporary', 'permanent'].includes(v)) throw new Reply(`Unknown hold mode ${p.value}.`);
    t.state.hold_mode = v;
    if (v === 'off') m.applySchedule(t);
    ctx.projection = [t];
    return { description: v === 'off' ? 'Hold cancelled.' : `Hold set to ${v}.` };
  },
  set_temperature: (ctx, p) => {
    const t = thermostatOf(ctx, p);
    const seeded = m.findSeed(ctx.device, 'temperatureErrorCodes', t.icd_id);
    if (seeded) throw new Reply(`Temperature change refused (${seeded}).`);
    const s = t.state;
    const mode = String(p.mode || '').toLowerCase();
    const scale = scaleOf(t, p);
    if (p.target_temp == null || isNaN(Number(p.target_temp))) throw new Reply('target_temp is required.');
    const target = m.fromScale(p.target_temp, scale);
    const l = m.limits(t);
    const deadband = s.deadband != null ? s.deadband : 2;
    if (mode === 'heat' || mode === 'aux') {
      if (target < l.heatMin || target > l.heatMax) throw new Reply(`Heat setpoint ${p.target_temp} is out of range.`);
      s.current_heat_temp = target;
      if (s.operating_mode === 'auto' && s.current_cool_temp - target < deadband) s.current_cool_temp = m.clamp(target + deadband, l.coolMin, l.coolMax);
    } else if (mode === 'cool') {
      if (target < l.coolMin || target > l.coolMax) throw new Reply(`Cool setpoint ${p.target_temp} is out of range.`);
      s.current_cool_temp = target;
      if (s.operating_mode === 'auto' && target - s.current_heat_temp < deadband) s.current_heat_temp = m.clamp(target - deadband, l.heatMin, l.heatMax);
    } else throw new Reply(`Unknown mode ${p.mode}.`);
    if (s.control && s.control.mode === 'scheduling' && (!s.hold_mode || s.hold_mode === 'off')) s.hold_mode = 'temporary';
    ctx.projection = [t];
    return { target_temp: m.toScale(target, scale), current_temp: m.toScaleD(s.display_temp, scale), mode };
  },
  set_operating_mode: (ctx, p) => {
    const t = thermostatOf(ctx, p);
    const v = String(p.value || '').toLowerCase();
    const allowed = t.capabilities.operating_mode_settings || {};
    if (!['off', 'heat', 'cool', 'aux', 'auto'].includes(v) || allowed[v] === false) throw new Reply(`Mode ${p.value} is not available.`);
    t.state.operating_mode = v;
    m.applySchedule(t);
    ctx.projection = [t];
    return { mode: v };
  },
  set_fan_mode: (ctx, p) => {
    const t = thermostatOf(ctx, p);
    const v = String(p.value || '').toLowerCase();
    const allowed = t.capabilities.fan_mode_settings || {};
    if (!['on', 'auto', 'smart'].includes(v) || allowed[v] === false) throw new Reply(`Fan mode ${p.value} is not available.`);
    t.state.fan_mode = v;
    return { mode: v };
  },
  set_circulating_fan: (ctx, p) => {
    const t = thermostatOf(ctx, p);
    const cap = t.capabilities.circulating_fan || {};
    if (cap.capable === false) throw new Reply('No circulating fan on this thermostat.');
    const v = p.value || {};
    const cur = t.state.circulating_fan || {};
    const duty = v.duty_cycle != null ? Number(v.duty_cycle) : cur.duty_cycle;
    if (duty != null && ((cap.min_duty_cycle != null && duty < cap.min_duty_cycle) || (cap.max_duty_cycle != null && duty > cap.max_duty_cycle))) {
      throw new Reply(`Duty cycle ${duty} is out of range.`);
    }
    t.state.circulating_fan = { enabled: v.enabled != null ? onOff(v.enabled) : !!cur.enabled, duty_cycle: duty };
    return {};
  },
  set_humidification: setHumidity('humidification'),
  set_dehumidification: setHumidity('dehumidification'),
  set_humidity_offset: (ctx, p) => {
    const t = thermostatOf(ctx, p);
    const c = t.capabilities;
    const v = Number(p.value);
    if (isNaN(v) || v < (c.humidity_offset_lower_bound != null ? c.humidity_offset_lower_bound : -5) || v > (c.humidity_offset_upper_bound != null ? c.humidity_offset_upper_bound : 5)) {
      throw new Reply(`Humidity offset ${p.value} is out of range.`);
    }
    t.state.humidity = (t.state.humidity || 0) - (t.state.humidity_offset || 0) + v;
    t.state.humidity_offset = v;
    return {};
  },
  set_temp_offset: (ctx, p) => {
    const t = thermostatOf(ctx, p);
    const c = t.capabilities;
    const v = m.deltaFromScale(p.value, t.state.display_scale);
    if (isNaN(v) || v < (c.temp_offset_lower_bound != null ? c.temp_offset_lower_bound : -5) || v > (c.temp_offset_upper_bound != null ? c.temp_offset_upper_bound : 5)) {
      throw new Reply(`Temperature offset ${p.value} is out of range.`);
    }
    t.state.display_temp = (t.state.display_temp || 0) - (t.state.temp_offset || 0) + v;
    t.state.temp_offset = v;
    return {};
  },
  set_display_scale: (ctx, p) => {
    const t = thermostatOf(ctx, p);
    const v = String(p.value || '').toLowerCase();
    if (!['c', 'f'].includes(v)) throw new Reply(`Unknown scale ${p.value}.`);
    t.state.display_scale = v;
    ctx.projection = [t];
    return { display_scale: v };
  },
  set_display_time: setBool('display_time'),
  set_display_humidity: setBool('display_humidity'),
  set_continuous_backlight: setBool('continuous_backlight'),
  set_keypad_lockout: setBool('keypad_lockout'),
  set_compressor_lockout: setBool('compressor_lockout'),
  set_early_start: setBool('early_start'),
  set_heat_boost: setBool('heat_boost'),
  set_cool_boost: setBool('cool_boost'),
  set_aux_boost: setBool('aux_boost'),
  set_heat_cycle_rate: setCycleRate('heat'),
  set_cool_cycle_rate: setCycleRate('cool'),
  set_aux_cycle_rate: setCycleRate('aux'),
  set_heat_max_temp: (ctx, p) => {
    const t = thermostatOf(ctx, p);
    const c = t.capabilities;
    const v = m.fromScale(p.value, scaleOf(t, p));
    const lo = c.lowest_heat_setpoint_ceiling != null ? c.lowest_heat_setpoint_ceiling : c.min_heat_setpoint || 45;
    const hi = c.max_heat_setpoint != null ? c.max_heat_setpoint : 99;
    if (isNaN(v) || v < lo || v > hi) throw new Reply(`Heat limit ${p.value} is out of range.`);
    t.state.heat_max_temp = v;
    if (t.state.current_heat_temp > v) t.state.current_heat_temp = v;
    return {};
  },
  set_cool_min_temp: (ctx, p) => {
    const t = thermostatOf(ctx, p);
    const c = t.capabilities;
    const v = m.fromScale(p.value, scaleOf(t, p));
    const lo = c.min_cool_setpoint != null ? c.min_cool_setpoint : 45;
    const hi = c.highest_cool_setpoint_floor != null ? c.highest_cool_setpoint_floor : c.max_cool_setpoint || 99;
    if (isNaN(v) || v < lo || v > hi) throw new Reply(`Cool limit ${p.value} is out of range.`);
    t.state.cool_min_temp = v;
    if (t.state.current_cool_temp < v) t.state.current_cool_temp = v;
    return {};
  },

  create_tstat_schedule: (ctx, p) => {
    const t = thermostatOf(ctx, p);
    const mode = String(p.mode || '').toLowerCase();
    if (!['heat', 'cool', 'auto'].includes(mode)) throw new Reply(`Unknown schedule mode ${p.mode}.`);
    if (!String(p.name || '').trim()) throw new Reply('The schedule name is empty.');
    if (t.schedules.filter((s) => s.mode === mode).length >= 10) throw new Reply('Too many schedules for this mode.');
    const id = t.schedules.reduce((mx, s) => Math.max(mx, s.id), 0) + 1;
    const sched = { id, mode, name: String(p.name).trim(), is_active: false, schedule: m.scheduleDaysFromScale(cleanDays(p.schedule), scaleOf(t, p)) };
    t.schedules.push(sched);
    if (p.is_active) activate(t, sched);
    ctx.projection = [t];
    return { icd_id: t.icd_id, schedule_id: id, id };
  },
  update_schedule: (ctx, p) => {
    const t = thermostatOf(ctx, p);
    const sched = t.schedules.find((s) => s.id === Number(p.id));
    if (!sched) throw new Reply(`Unknown schedule ${p.id}.`);
    if (p.name != null) {
      if (!String(p.name).trim()) throw new Reply('The schedule name is empty.');
      sched.name = String(p.name).trim();
    }
    if (p.schedule) sched.schedule = m.scheduleDaysFromScale(cleanDays(p.schedule), scaleOf(t, p));
    if (p.is_active) activate(t, sched);
    m.applySchedule(t);
    ctx.projection = [t];
    return 'accepted';
  },
  delete_schedule: (ctx, p) => {
    const t = thermostatOf(ctx, p);
    const i = t.schedules.findIndex((s) => s.id === Number(p.id));
    if (i < 0) throw new Reply(`Unknown schedule ${p.id}.`);
    if (t.schedules[i].is_active) throw new Reply('The active schedule cannot be deleted.');
    t.schedules.splice(i, 1);
    return 'deleted';
  },
  set_schedule_active: (ctx, p) => {
    const t = thermostatOf(ctx, p);
    const sched = t.schedules.find((s) => s.id === Number(p.id));
    if (!sched) throw new Reply(`Unknown schedule ${p.id}.`);
    activate(t, sched);
    m.applySchedule(t);
    ctx.projection = [t];
    return 'accepted';
  },

  integration_link_status: (ctx, p) => {
    const ids = (p && p.client_ids) || [];
    const payload = { integrations: ids.map((id) => ({ client_id: id, linked: !!ctx.account.integrations[id] })) };
    ctx.after = () => ctx.socket.emit('integration_link_status', payload);
    return payload;
  },
  unlink_integration: (ctx, p) => {
    if (!p || !p.client_id) throw new Reply('client_id is required.');
    ctx.account.integrations[p.client_id] = false;
    ctx.after = () => pushLinkStatus(ctx.account, [p.client_id]);
    return { accepted: true };
  },
  delete_registration: (ctx, p) => {
    const t = thermostatOf(ctx, p);
    ctx.account.thermostats = ctx.account.thermostats.filter((x) => x !== t);
    for (const [tok, g] of db.geotokens) if (g.icd === t.icd_id) db.geotokens.delete(tok);
    ctx.changed = [];
    ctx.pushAll = true;
    return {};
  },
};

function activate(t, sched) {
  for (const s of t.schedules) if (s.mode === sched.mode) s.is_active = s === sched;
}

io.on('connection', (socket) => {
  const hdrs = socket.request.headers;
  const entry = m.checkAccessToken(hdrs['user-authorization'] || hdrs.authorization);
  if (!entry) {
    socket.emit('connected', 'unauthorized');
    setTimeout(() => socket.disconnect(true), 100);
    return;
  }
  const account = entry.account;
  socket.account = account;
  socket.device = entry.device;
  if (!accountSockets.has(account)) accountSockets.set(account, new Set());
  accountSockets.get(account).add(socket);
  socket.on('disconnect', () => socketsOf(account).delete(socket));

  socket.emit('connected', 'accepted');
  socket.emit('state', account.thermostats.map(m.wireThermostat));
  if (account.energyPrograms.length || (account.spotlightItems || []).length) socket.emit('partners', m.partnersOf(account));
  for (const t of account.thermostats) {
    if (t.state.control && t.state.control.mode === 'geofencing' && socket.device && t.geofence[socket.device]) {
      socket.emit('geotoken', { icd_id: t.icd_id, geofencing_token: issueGeotoken(t, socket.device) });
    }
  }

  socket.use((packet, next) => {
    const [event, payload] = packet;
    const ack = typeof packet[packet.length - 1] === 'function' ? packet[packet.length - 1] : null;
    const device = socket.device || db.lastDevice;
    if (device) {
      m.deviceSeeds(device).socketRequests.push({ socket_event: event, socket_payload: JSON.stringify(typeof payload === 'function' ? null : payload === undefined ? null : payload) });
    }
    const handler = HANDLERS[event];
    if (!handler) {
      if (ack) ack({ error: { description: `Unknown event ${event}.` } }, null);
      return;
    }
    if (m.findAccount(account.username) !== account) {
      if (ack) ack({ error: { description: 'The account no longer exists.' } }, null);
      return;
    }
    const ctx = { socket, account, device, changed: [], projection: [] };
    let result;
    try {
      result = handler(ctx, typeof payload === 'object' && payload !== null ? payload : {});
    } catch (e) {
      if (!(e instanceof Reply)) console.error(e);
      if (ack) ack({ error: { description: e.message } }, null);
      return;
    }
    for (const t of ctx.changed) m.updateDemand(t);
    if (ack) ack(null, result);
    if (ctx.changed.length || ctx.pushAll) pushState(account);
    for (const t of ctx.projection) pushProjection(account, t);
    if (ctx.after) ctx.after();
  });
});

// ================================================================ one HTTP server for everything
function isEngineRequest(req) {
  const q = req.url.indexOf('?');
  const path = q < 0 ? req.url : req.url.slice(0, q);
  return (path === SOCKET_PATH || path === `${SOCKET_PATH}/`) && q >= 0 && /[?&]EIO=/.test(req.url.slice(q));
}
const server = http.createServer((req, res) => (isEngineRequest(req) ? io.eio.handleRequest(req, res) : app(req, res)));
server.on('upgrade', (req, sock, head) => (isEngineRequest(req) ? io.eio.handleUpgrade(req, sock, head) : sock.destroy()));
server.listen(PORT, HOST, () => console.log(`listening on ${PORT}`));

function shutdown() { io.close(); server.close(() => process.exit(0)); server.closeAllConnections(); setTimeout(() => process.exit(0), 500).unref(); }
process.on('SIGTERM', shutdown);
process.on('SIGINT', shutdown);
