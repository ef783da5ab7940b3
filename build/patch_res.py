"""Patches an AAR's res folder for aapt v1, keeping its meaning: <id name="x"/> becomes
<item type="id" name="x"/>, <attr name="android:..." format="..."> loses its format, and a values
file declares every id that the folder's XML names."""
import os, re, sys

res = sys.argv[1]
ids = set()
for root, _, files in os.walk(res):
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(root, f)
        t = open(p, encoding='utf-8').read()
        ids.update(re.findall(r'@\+?id/([A-Za-z0-9_]+)', t))
        if os.path.basename(root).startswith('values'):
            n = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            n = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', n)
            n = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', n)
            ids.update(re.findall(r'<item type="id" name="([^"]+)"', n))
            if n != t:
                open(p, 'w', encoding='utf-8').write(n)
os.makedirs(os.path.join(res, 'values'), exist_ok=True)
with open(os.path.join(res, 'values', 'zz_aar_ids.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    declared = set()
    for root, _, files in os.walk(res):
        if os.path.basename(root).startswith('values'):
            for f in files:
                if f.endswith('.xml') and f != 'zz_aar_ids.xml':
                    declared.update(re.findall(r'<item[^>]*name="([^"]+)"[^>]*type="id"|<item type="id" name="([^"]+)"',
                                               open(os.path.join(root, f), encoding='utf-8').read()) and
                                    [a or b for a, b in re.findall(r'<item[^>]*name="([^"]+)"[^>]*type="id"|<item type="id" name="([^"]+)"',
                                                                   open(os.path.join(root, f), encoding='utf-8').read())] or [])
    for i in sorted(ids - declared):
        out.write('    <item type="id" name="%s"/>\n' % i)
    out.write('</resources>\n')
