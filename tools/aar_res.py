#!/usr/bin/env python3
"""Package the app's res/ merged with the res/ of every unpacked AAR using Debian's aapt (v1), and write an
R class for every AAR package (only the symbols listed in that AAR's R.txt; ids from the packaged table).
The app's own R classes (the manifest package and EXTRA_PACKAGES) are written as aapt makes them.

usage: aar_res.py AAR_DIR MANIFEST APP_RES FRAMEWORK_RES OUT_APK R_OUT_DIR
AAR res/ written for aapt2 is first rewritten (in place, idempotent) so that aapt v1 + API-29 framework-res accept it."""
import glob, os, re, shutil, subprocess, sys, tempfile

aar_dir, manifest, app_res, framework, out_apk, r_out = sys.argv[1:7]
NEW_ANDROID_ATTRS = ['lStar']
EXTRA_PACKAGES = 'com.velnoren.emersonthermostat:com.velnoren.common'   # the app's other R packages          # android: attrs newer than API 29 seen outside -v30+ folders

# ---- 1. make aapt2-era res digestible by aapt v1 ----
for d in glob.glob(os.path.join(aar_dir, '*', 'res', '*-v3[0-9]*')):   # API 30+ qualified folders
    shutil.rmtree(d)
files = glob.glob(os.path.join(aar_dir, '*', 'res', '**', '*.xml'), recursive=True)
texts = {f: open(f, encoding='utf-8').read() for f in files}
macros = {}
for t in texts.values():
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
        macros[m.group(1)] = m.group(2).strip()
def dedupe_styleable(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="(android:[^"]+)"\s*/>', line)
        if a:
            if a.group(1) in seen: continue
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)
for f, t in texts.items():
    o = t
    t = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', t)     # <id> tag
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)                               # <macro>: inline
    for _ in range(5):
        t2 = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
        if t2 == t: break
        t = t2
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',                                   # fraction dimens
               r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)         # format on android: attr
    t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_styleable, t, flags=re.S)
    if os.sep + 'layout' in f:
        t = re.sub(r'"@id/', '"@+id/', t)                                                      # forward @id refs
    for a in NEW_ANDROID_ATTRS:
        t = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % a, '', t)
        t = re.sub(r'\s*<attr name="android:%s"\s*/>' % a, '', t)
        t = re.sub(r'\s+android:%s="[^"]*"' % a, '', t)
    if t != o:
        open(f, 'w', encoding='utf-8').write(t)

# ---- 2. aapt package ----
aars = sorted(d for d in glob.glob(os.path.join(aar_dir, '*')) if os.path.isdir(os.path.join(d, 'res')))
tmp = tempfile.mkdtemp()
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '--extra-packages', EXTRA_PACKAGES, '-M', manifest, '-I', framework, '-S', app_res]
for d in aars: cmd += ['-S', os.path.join(d, 'res')]
assets = os.path.join(os.path.dirname(app_res), 'assets')   # the app's assets (fonts)
if os.path.isdir(assets): cmd += ['-A', assets]
cmd += ['-J', tmp, '-F', out_apk]
print(' '.join(cmd[:12]), '... (%d -S dirs)' % (len(aars) + 1))
subprocess.run(cmd, check=True)

# ---- 3. library R classes from R.txt + the ids in the full table ----
app_rs = glob.glob(os.path.join(tmp, '**', 'R.java'), recursive=True)
for f in app_rs:
    dst = os.path.join(r_out, os.path.relpath(f, tmp))
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    shutil.copy(f, dst)
full = app_rs[0]
src = open(full).read()
ids = {}
for cm in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
    typ, body = cm.group(1), cm.group(2)
    for fm in re.finditer(r'public static final (int(?:\[\])?) (\w+)\s*=\s*(\{[^}]*\}|[^;]+);', body):
        ids[(typ, fm.group(2))] = (fm.group(1), re.sub(r'\s+', ' ', fm.group(3)))
shutil.rmtree(tmp)
# styleable arrays as int lists; children whose android: attr aapt v1 could not see (stripped above) are put back
# with the real framework id (so library code reading R.styleable.X_android_lStar finds the field), arrays re-sorted.
ANDROID_ATTR_IDS = {'lStar': 0x01010647}
arrays = {n: [int(x, 16) for x in re.findall(r'0x[0-9a-f]+', v)] for (t, n), (jt, v) in ids.items() if t == 'styleable' and jt == 'int[]'}
base = {n: list(a) for n, a in arrays.items()}
kid_ids = {}
def fix_styleable(by_type, s, child):
    if s not in base: return
    if ('styleable', child) in ids:
        aid = base[s][int(ids[('styleable', child)][1])]
    elif child[len(s) + 1:].startswith('android_') and child[len(s) + 9:] in ANDROID_ATTR_IDS:
        aid = ANDROID_ATTR_IDS[child[len(s) + 9:]]
        if aid not in arrays[s]: arrays[s] = sorted(arrays[s] + [aid])
    else: return
    kid_ids[(s, child)] = aid
for d in aars:
    rtxt = os.path.join(d, 'R.txt')
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1)
    if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0: continue
    by_type, styleable = {}, None
    for line in open(rtxt):
        p = line.split()
        if len(p) < 3: continue
        if p[0] == 'int[]':                                   # a styleable array; its children follow
            styleable = p[2]; kids = []
            if ('styleable', styleable) in ids: by_type.setdefault('styleable', {})[styleable] = None
            continue
        if p[1] == 'styleable' and styleable and p[2].startswith(styleable + '_'):
            fix_styleable(by_type, styleable, p[2]); continue
        key = (p[1], p[2])
        if key in ids: by_type.setdefault(p[1], {})[p[2]] = ids[key]
    for s, v in list(by_type.get('styleable', {}).items()):
        if v is None: by_type['styleable'][s] = ('int[]', '{ %s }' % ', '.join('0x%08x' % i for i in arrays[s]))
    for (s, child), aid in kid_ids.items():
        if s in by_type.get('styleable', {}): by_type['styleable'][child] = ('int', str(arrays[s].index(aid)))
    out = os.path.join(r_out, *pkg.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w') as w:
        w.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ in sorted(by_type):
            w.write('  public static final class %s {\n' % typ)
            for name, (jt, val) in sorted(by_type[typ].items()):
                w.write('    public static %s %s = %s;\n' % (jt, name, val))
            w.write('  }\n')
        w.write('}\n')
