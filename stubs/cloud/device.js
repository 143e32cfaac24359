// STAND-IN, not product code: the thermostat device during installation, on this machine. It
// answers the app's provisioning code on the thermostat's own network: the SoftAP HTTP API
// /prov/* with its secure session (X25519 + PIN, AES-128-CTR bodies) and the legacy TCP protocol
// (on env LEGACY_PORT, default 8091, the port the app's legacy code names).
// The BLE models' GATT services are in ble.js.
// Once configured with a network it can join (one of the networks its scan lists, with the right
// key), it is online for the cloud. Control: GET/PUT /seed/device (mac, pin, networks; PUT resets).
'use strict';

const crypto = require('crypto');
const net = require('net');
const zlib = require('zlib');

const SPKI_X25519 = Buffer.from('302a300506032b656e032100', 'hex');
const sha = (alg, b) => crypto.createHash(alg).update(b).digest();
const hex = (b) => Buffer.from(b).toString('hex').toUpperCase();
const ctr = (key, iv, data) => { const c = crypto.createCipheriv('aes-128-ctr', key, iv); return Buffer.concat([c.update(data), c.final()]); };

function freshDevice(seed = {}) {
  return {
    mac: seed.mac || '02:17:A5:00:00:01',
    pin: seed.pin || '12345678',
    networks: seed.networks || [
      { ssid: 'HomeNetwork', bssid: '10:20:30:40:50:60', security: 4, channel: 6, rssi: -45, noiseFloor: -90, key: 'Password123' },
      { ssid: 'CoffeeShop', bssid: '10:20:30:40:50:61', security: 0, channel: 11, rssi: -70, noiseFloor: -90, key: '' },
    ],
    sessions: new Map(), hvac: null, legacyHvac: null, reversingValve: null, network: null, status: 0, failure: null,
    failureCount: 0, acked: false, ble: seed.ble || null, // ble: {name, address} the BLE models advertise (ble.js)
  };
}
let device = freshDevice();
const online = new Set(); // ICD ids of devices that have joined a network

/** The ICD id the app derives from the MAC (IcdIdBytes): flip bit 0x02 of the first byte, FF FE in the middle. */
function icdOf(mac) {
  const m = mac.replace(/[:-]/g, '').toUpperCase();
  const first = (parseInt(m.slice(0, 2), 16) ^ 2).toString(16).padStart(2, '0').toUpperCase();
  return (first + m.slice(2, 6) + 'FFFE' + m.slice(6)).match(/../g).join('-');
}

/** Tries the configured network the way the thermostat would. */
function join(cfg) {
  const seen = device.networks.find((n) => n.ssid === cfg.ssid);
  device.network = cfg;
  if (!seen) { device.status = 0; device.failure = 'network_not_found'; device.failureCount += 1; return; }
  if (seen.security !== 0 && seen.key !== cfg.key) { device.status = 0; device.failure = 'auth_failed'; device.failureCount += 1; return; }
  device.status = 2; device.failure = null;
}

function mount(app) {
  require('./ble').mount(app, { device: () => device, join, goOnline: () => online.add(icdOf(device.mac)) });
  app.get('/seed/device', (req, res) => res.json({ mac: device.mac, icd: icdOf(device.mac), pin: device.pin, hvac: device.hvac,
    legacyHvac: device.legacyHvac, reversingValve: device.reversingValve,
    network: device.network && { ssid: device.network.ssid, security: device.network.security }, status: device.status,
    acked: device.acked, online: online.has(icdOf(device.mac)) }));
  app.put('/seed/device', (req, res) => { device = freshDevice(typeof req.body === 'object' ? req.body : {}); res.json({ icd: icdOf(device.mac) }); });

  app.post('/prov/secure-session', (req, res) => {
    const b = req.body || {};
    if (!b.client_pub_key || !b.random_sig) return res.status(400).json({ error: 'client_pub_key and random_sig are required' });
    const { publicKey, privateKey } = crypto.generateKeyPairSync('x25519');
    const client = crypto.createPublicKey({ key: Buffer.concat([SPKI_X25519, Buffer.from(b.client_pub_key, 'hex')]), format: 'der', type: 'spki' });
    const shared = crypto.diffieHellman({ privateKey, publicKey: client });
    const pinHash = sha('sha512', Buffer.from(sha('sha1', Buffer.from(device.pin)).toString('hex').toLowerCase()));
    const sharedHash = sha('sha512', shared);
    const key = Buffer.alloc(16);
    for (let i = 0; i < 16; i += 1) key[i] = sharedHash[i] ^ pinHash[i];
    const sig = Buffer.from(b.random_sig, 'hex');
    const iv = crypto.randomBytes(16);
    const id = crypto.randomBytes(8).toString('hex');
    device.sessions.set(id, key);
    res.json({ checksum: hex(sha('sha512', sig)), iv: hex(iv), data: hex(ctr(key, iv, sig)),
      device_pub_key: hex(publicKey.export({ type: 'spki', format: 'der' }).subarray(-32)), session_id: id });
  });

  // Every other /prov call carries ?session_id; bodies both ways are {iv, data, checksum}.
  const secure = (method, path, handler) => app[method](path, (req, res) => {
    const key = device.sessions.get(String(req.query.session_id));
    if (!key) return res.status(401).json({ error: 'no secure session' });
    let body = {};
    if (req.body && req.body.data) {
      const plain = ctr(key, Buffer.from(req.body.iv, 'hex'), Buffer.from(req.body.data, 'hex'));
      if (hex(sha('sha512', plain)) !== String(req.body.checksum).toUpperCase()) return res.status(400).json({ error: 'bad checksum' });
      body = JSON.parse(plain.toString('utf8') || '{}');
    }
    // Calls with nothing to report still answer an (encrypted) empty object.
    const plain = Buffer.from(JSON.stringify(handler(body) || {}));
    const iv = crypto.randomBytes(16);
    res.json({ iv: hex(iv), data: hex(ctr(key, iv, plain)), checksum: hex(sha('sha512', plain)) });
  });
  secure('post', '/prov/hvac-config', (b) => { device.hvac = { indoor: b.indoor, outdoor: b.outdoor, ob: b.ob }; });
  secure('get', '/prov/mac', () => ({ mac_addr: device.mac }));
  secure('get', '/prov/scan', () => ({ networks: device.networks.map(({ key, ...n }) => n) }));
  secure('post', '/prov/network', (b) => { join({ ssid: b.ssid, key: b.key, security: b.security }); });
  secure('get', '/prov/net-info', () => ({ configured: device.network ? 1 : 0, status: device.status,
    failure_cnt: device.failureCount, failure: device.failure }));
  // The app's acknowledgement ends provisioning: a thermostat on a working network reaches the cloud.
  secure('post', '/prov/net-info', () => {
    device.acked = true;
    if (device.status === 2) online.add(icdOf(device.mac));
  });
}

// ---------------------------------------------------------------- legacy TCP protocol
// Little-endian frames: FF FF FF | u16 length | u8 block count | blocks | 8-byte ICD id | CRC32
// (big-endian) of all before it. Block: u8 medium | u16 length | u8 packet count | packets.
// Packet: u16 sequence | u16 length (type + body) | u8 type | body.
const u16 = (n) => { const b = Buffer.alloc(2); b.writeUInt16LE(n & 0xffff); return b; };
function frame(icd, medium, seq, type, body) {
  const packet = Buffer.concat([u16(seq), u16(body.length + 1), Buffer.from([type]), body]);
  const block = Buffer.concat([Buffer.from([medium]), u16(packet.length + 4), Buffer.from([1]), packet]);
  const head = Buffer.concat([Buffer.from([0xff, 0xff, 0xff]), u16(block.length + 18), Buffer.from([1]), block, icd]);
  const crc = Buffer.alloc(4); crc.writeUInt32BE(zlib.crc32(head));
  return Buffer.concat([head, crc]);
}
function packetsOf(msg) {
  const out = [];
  let at = 6;
  for (let b = 0; b < msg[5]; b += 1) {
    const blockLen = msg.readUInt16LE(at + 1);
    let p = at + 4;
    for (let k = 0; k < msg[at + 3]; k += 1) {
      const len = msg.readUInt16LE(p + 2);
      out.push({ seq: msg.readUInt16LE(p), type: msg[p + 4], body: msg.subarray(p + 5, p + 4 + len) });
      p += 4 + len;
    }
    at += blockLen;
  }
  return out;
}
const cstr = (buf, from) => { const end = buf.indexOf(0, from); return [buf.subarray(from, end).toString('utf8'), end + 1]; };

/** Answers one packet from the app as the legacy thermostat does; returns the reply body or null. */
function legacyAnswer(p) {
  if (p.type !== 0x03) return null; // acknowledgements from the app need no answer
  const code = p.body.readUInt16LE(0);
  if (p.body[0] === 0xb1) { // network scan
    const list = device.networks.map((n) => Buffer.concat([Buffer.from([0, 100 + n.rssi, n.security]), Buffer.from(n.ssid), Buffer.from([0])]));
    return { type: 0x03, body: Buffer.concat([Buffer.from([0xb3, 0, list.length]), ...list]) };
  }
  if (code === 0x32) device.legacyHvac = { indoor: p.body[2], outdoor: p.body[3] };
  else if (code === 0x59) device.reversingValve = p.body[2];
  else if (code === 0xb0) {
    const [ssid, next] = cstr(p.body, 3);
    const security = p.body[next];
    const key = next + 1 < p.body.length ? cstr(p.body, next + 1)[0] : '';
    join({ ssid, key, security });
    // A legacy thermostat reaches the cloud as soon as it is on a working network.
    if (device.status === 2) online.add(icdOf(device.mac));
  } else return null;
  return { type: 0x83, body: Buffer.from([0xac, 0x00]) };
}

function listenLegacy(port, host) {
  const server = net.createServer((socket) => {
    const icd = Buffer.from(icdOf(device.mac).replace(/-/g, ''), 'hex');
    let inbox = Buffer.alloc(0);
    // On connect the thermostat sends its node list; its footer carries the ICD id.
    socket.write(frame(icd, 0, 0x0100, 0x14, Buffer.from([0x01])));
    socket.on('data', (data) => {
      inbox = Buffer.concat([inbox, data]);
      while (inbox.length >= 5 && inbox.length >= inbox.readUInt16LE(3)) {
        const msg = inbox.subarray(0, inbox.readUInt16LE(3));
        inbox = inbox.subarray(msg.length);
        for (const p of packetsOf(msg)) {
          const answer = legacyAnswer(p);
          if (answer) socket.write(frame(icd, 1, p.seq, answer.type, answer.body));
        }
      }
    });
    socket.on('error', () => {});
  });
  server.on('error', (e) => console.error(`legacy thermostat port ${port}: ${e.message}`));
  server.listen(port, host);
}

/** Whether a thermostat being installed (not yet in any account) has reached the cloud. */
const isOnline = (icd) => online.has(String(icd).toUpperCase());

/** The code a thermostat shows to move it between accounts (its PIN); null for a thermostat not here. */
const codeOf = (icd) => (icdOf(device.mac) === String(icd).toUpperCase() ? device.pin : null);

module.exports = { mount, isOnline, listenLegacy, codeOf };
