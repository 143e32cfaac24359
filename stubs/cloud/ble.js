// STAND-IN, not product code: the Bluetooth side of the thermostat device (stubs/cloud/device.js)
// for the Bluetooth thermostat models (types TOUCH_TWO, LITE, EVO). The app's Bluetooth radio stand-in
// (stubs/java/.../RxBleClientStandIn.kt) relays its scan, GATT reads, writes and notifications here:
//   GET  /ble/advertisement                 {name, address, services}
//   GET  /ble/gatt                          {service: [characteristic, ...]} (16-bit UUIDs, hex)
//   POST /ble/read   {service, characteristic}          -> {value: hex}
//   POST /ble/write  {service, characteristic, value}   -> {}
//   POST /ble/notify {service, characteristic}          enables notifications (drops older ones)
//   GET  /ble/notifications?service=&characteristic=    -> {values: [hex, ...]} since the last call
//   GET  /ble/pairing                       {qr, manual}: the pairing code the thermostat shows
// The Wi-Fi network and password arrive sealed with crypto_box for the thermostat's key; the
// thermostat joins that network (device.js join) and, when it works, is online for the cloud.
'use strict';

const crypto = require('crypto');

const SPKI_X25519 = Buffer.from('302a300506032b656e032100', 'hex');
const GATT = {
  '180a': ['2a23'], // device info: Wi-Fi MAC
  fe20: ['0001', '0002', '0003'], // network scan: toggle, results (count, or the entry whose index was written), timestamp
  fdbc: ['0001', '0002', '0007', '0009'], // HVAC config: config writes, status, setpoint, config status
  fdd7: ['0001', '0002', '0004', '0005', '0006', '0007', '0010'], // network config
};
// Security type codes (NetworkSecurity values) as the scan list names them (WifiSecurityProtocol).
const SECURITY_NAMES = { 0: 'OPEN', 1: 'WEP', 2: 'WPA', 3: 'WPA2', 4: 'WPA2', 5: 'WPA', 6: 'WPA', 7: 'WPA2',
  8: 'WPA-WPA2 Mixed', 9: 'WPA2-WPA3 Mixed', 12: 'WPA3' };

// ---- crypto_box_open (X25519 + XSalsa20; the Poly1305 tag is not checked by this stand-in)
const SIGMA = [0x61707865, 0x3320646e, 0x79622d32, 0x6b206574];
const rotl = (v, c) => (v << c) | (v >>> (32 - c));
function salsaRounds(s) {
  const x = Uint32Array.from(s);
  const qr = (a, b, c, d) => { x[b] ^= rotl((x[a] + x[d]) | 0, 7); x[c] ^= rotl((x[b] + x[a]) | 0, 9);
    x[d] ^= rotl((x[c] + x[b]) | 0, 13); x[a] ^= rotl((x[d] + x[c]) | 0, 18); };
  for (let i = 0; i < 20; i += 2) {
    qr(0, 4, 8, 12); qr(5, 9, 13, 1); qr(10, 14, 2, 6); qr(15, 3, 7, 11);
    qr(0, 1, 2, 3); qr(5, 6, 7, 4); qr(10, 11, 8, 9); qr(15, 12, 13, 14);
  }
  return x;
}
function state(key, in16) {
  const k = (i) => key.readUInt32LE(4 * i);
  const n = (i) => in16.readUInt32LE(4 * i);
  return [SIGMA[0], k(0), k(1), k(2), k(3), SIGMA[1], n(0), n(1), n(2), n(3), SIGMA[2], k(4), k(5), k(6), k(7), SIGMA[3]];
}
function hsalsa20(key, in16) {
  const x = salsaRounds(state(key, in16));
  const out = Buffer.alloc(32);
  [0, 5, 10, 15, 6, 7, 8, 9].forEach((w, i) => out.writeUInt32LE(x[w], 4 * i));
  return out;
}
function xsalsa20Stream(key, nonce24, length) {
  const sub = hsalsa20(key, nonce24.subarray(0, 16));
  const out = Buffer.alloc(Math.ceil(length / 64) * 64);
  for (let block = 0; block * 64 < length; block += 1) {
    const ctr = Buffer.alloc(8); ctr.writeUInt32LE(block);
    const s = state(sub, Buffer.concat([nonce24.subarray(16, 24), ctr]));
    const x = salsaRounds(s);
    for (let i = 0; i < 16; i += 1) out.writeUInt32LE((x[i] + s[i]) >>> 0, block * 64 + 4 * i);
  }
  return out.subarray(0, length);
}
/** Opens what the app sends: its public key (32 bytes), then crypto_box_easy(message) = tag (16) + ciphertext. */
function open(sealed, nonce, privateKey) {
  const client = crypto.createPublicKey({ key: Buffer.concat([SPKI_X25519, sealed.subarray(0, 32)]), format: 'der', type: 'spki' });
  const key = hsalsa20(crypto.diffieHellman({ privateKey, publicKey: client }), Buffer.alloc(16));
  const box = sealed.subarray(48);
  const stream = xsalsa20Stream(key, nonce, 32 + box.length).subarray(32);
  return Buffer.from(box.map((b, i) => b ^ stream[i])).toString('utf8');
}

// ---- the thermostat's GATT server; its state lives with the device, so PUT /seed/device resets it
const states = new WeakMap();
function bleOf(device) {
  if (!states.has(device)) {
    const { publicKey, privateKey } = crypto.generateKeyPairSync('x25519');
    states.set(device, { publicKey: publicKey.export({ type: 'spki', format: 'der' }).subarray(-32), privateKey,
      scanned: [], scanIndex: null, written: {}, queues: new Map() });
  }
  return states.get(device);
}
const short = (uuid) => String(uuid).toLowerCase().replace(/^0000(....)-0000-1000-8000-00805f9b34fb$/, '$1');

// ---- the pairing code the thermostat shows: the public Matter onboarding payload
const BASE38 = '0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-.';
const PRODUCT_IDS = { 'Sensi Touch 2': 0x8001, 'Sensi Lite': 0x8002, 'Sensi Evo': 0x8003 };
const VERHOEFF_D = ['0123456789', '1234067895', '2340178956', '3401289567', '4012395678', '5987604321',
  '6598710432', '7659821043', '8765932104', '9876543210'];
const VERHOEFF_P = ['0123456789', '1576283094', '5803796142', '8916043527', '9453126870', '4286573901',
  '2793806415', '7046913258'];
const VERHOEFF_INV = '0432156789';
function verhoeff(digits) {
  let c = 0;
  [...digits].reverse().forEach((d, i) => { c = +VERHOEFF_D[c][+VERHOEFF_P[(i + 1) % 8][+d]]; });
  return VERHOEFF_INV[c];
}
/**
 * QR text: the fields packed least significant bit first, then TLV data (an anonymous structure
 * holding the Bluetooth MAC as a 6-byte string under context tag 0x80), in base 38. Manual code:
 * the custom commissioning flow sets its vendor and product ids, so it has 21 digits.
 */
function pairing(name, address, { passcode = 20202021, discriminator = 3840 }) {
  const vendor = 0xfff1; const product = PRODUCT_IDS[name] || 0; const flow = 2; const rendezvous = 0x02; // Bluetooth
  let bits = 0n; let at = 0n;
  [[0, 3], [vendor, 16], [product, 16], [flow, 2], [rendezvous, 8], [discriminator, 12], [passcode, 27], [0, 4]]
    .forEach(([v, n]) => { bits |= BigInt(v) << at; at += BigInt(n); });
  const mac = Buffer.from(address.replace(/:/g, ''), 'hex');
  const bytes = Buffer.concat([Buffer.from([...Array(11)].map((_, i) => Number((bits >> BigInt(8 * i)) & 0xffn))),
    Buffer.from([0x15, 0x30, 0x80, mac.length]), mac, Buffer.from([0x18])]);
  let qr = 'MT:';
  for (let i = 0; i < bytes.length; i += 3) {
    const chunk = bytes.subarray(i, i + 3);
    let v = chunk.reduce((sum, b, k) => sum + b * 256 ** k, 0);
    for (let k = 0; k < [0, 2, 4, 5][chunk.length]; k += 1) { qr += BASE38[v % 38]; v = Math.floor(v / 38); }
  }
  const short = discriminator >> 8;
  const manual = String(4 | (short >> 2)) + String(((short & 3) << 14) | (passcode & 0x3fff)).padStart(5, '0')
    + String(passcode >> 14).padStart(4, '0') + String(vendor).padStart(5, '0') + String(product).padStart(5, '0');
  return { qr, manual: manual + verhoeff(manual) };
}

function mount(app, { device, join, goOnline }) {
  const notify = (s, c, value) => { const q = bleOf(device()).queues.get(`${s}/${c}`); if (q) q.push(value.toString('hex')); };
  const entry = (n) => [n.ssid.replace(/\\/g, '\\\\').replace(/,/g, '\\,'), SECURITY_NAMES[n.security] || 'WPA2', n.rssi].join(',');

  app.get('/ble/advertisement', (req, res) => {
    const d = device();
    res.json({ name: (d.ble && d.ble.name) || 'Bluetooth thermostat', address: ((d.ble && d.ble.address) || d.mac).toUpperCase(),
      services: ['180a'] });
  });
  app.get('/ble/gatt', (req, res) => res.json(GATT));
  app.get('/ble/pairing', (req, res) => {
    const d = device();
    res.json(pairing((d.ble && d.ble.name) || 'Sensi Touch 2', (d.ble && d.ble.address) || d.mac, d.ble || {}));
  });

  app.post('/ble/read', (req, res) => {
    const d = device(); const ble = bleOf(d);
    const key = `${short(req.body.service)}/${short(req.body.characteristic)}`;
    let value;
    if (key === '180a/2a23') value = Buffer.from(d.mac);
    else if (key === 'fe20/0002') {
      const n = ble.scanIndex === null ? null : ble.scanned[ble.scanIndex];
      value = ble.scanIndex === null ? Buffer.from([ble.scanned.length]) : Buffer.from(n ? entry(n) : '');
      ble.scanIndex = null;
    } else if (key === 'fdd7/0002') value = ble.publicKey;
    else if (!GATT[short(req.body.service)] || !GATT[short(req.body.service)].includes(short(req.body.characteristic))) {
      return res.status(404).json({ error: `no characteristic ${key}` });
    } else value = ble.written[key] || Buffer.alloc(0);
    res.json({ value: value.toString('hex') });
  });

  app.post('/ble/write', (req, res) => {
    const d = device(); const ble = bleOf(d);
    const s = short(req.body.service); const c = short(req.body.characteristic);
    const value = Buffer.from(String(req.body.value), 'hex');
    if (!GATT[s] || !GATT[s].includes(c)) return res.status(404).json({ error: `no characteristic ${s}/${c}` });
    ble.written[`${s}/${c}`] = value;
    if (s === 'fe20' && c === '0001' && value[0] === 1) {
      // A scan takes a moment; its end is told by a timestamp notification.
      setTimeout(() => {
        ble.scanned = d.networks.slice();
        const t = Buffer.alloc(8); t.writeBigUInt64LE(BigInt(Date.now()));
        notify('fe20', '0003', t);
      }, 500);
    } else if (s === 'fe20' && c === '0002') ble.scanIndex = value[0];
    else if (s === 'fdbc' && c === '0001') {
      if (value.length === 1 && value[0] === 1) ble.hvac = null; // new configuration
      else if (value.length === 2) ble.hvac = value.readUInt16LE(0);
      else if (value.length === 1 && value[0] === 0 && ble.hvac !== null) { // configuration complete
        d.hvac = { ble: ble.hvac };
        notify('fdbc', '0009', Buffer.from([0])); // accepted
      }
    } else if (s === 'fdd7' && c === '0001' && value[0] === 0) {
      // End of the secure configuration: open the SSID and password with the nonce sent (0004).
      const nonce = ble.written['fdd7/0004'];
      const sealedKey = ble.written['fdd7/0005'];
      const ssid = open(ble.written['fdd7/0006'], nonce, ble.privateKey);
      join({ ssid, key: sealedKey ? open(sealedKey, nonce, ble.privateKey) : '', security: ble.written['fdd7/0007'][0] });
      if (d.status === 2) goOnline();
      notify('fdd7', '0010', Buffer.from([d.status]));
    }
    res.json({});
  });

  app.post('/ble/notify', (req, res) => {
    bleOf(device()).queues.set(`${short(req.body.service)}/${short(req.body.characteristic)}`, []);
    res.json({});
  });
  app.get('/ble/notifications', (req, res) => {
    const q = bleOf(device()).queues.get(`${short(req.query.service)}/${short(req.query.characteristic)}`) || [];
    res.json({ values: q.splice(0, q.length) });
  });
}

module.exports = { mount };
