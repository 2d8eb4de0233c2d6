#!/usr/bin/env python3
# Writes src/main/res/values/public.xml and src/main/res/values/ids.xml from the three hand-written
# R classes (com.meldemex.resoullq.R, com.meldemex.welfare.lib.R, com.belrenor.sdk.R), so that aapt v1
# gives every resource the id those classes hold:
# - every R.id name is declared in ids.xml and pinned;
# - every other non-styleable field whose resource exists (values in values*/, files in the file
#   folders; app res or an exploded AAR's res) is pinned to its R value; attrs named only in the
#   R.styleable arrays (FlowLayout's itemSpacing/lineSpacing) too;
# - anim moves from type 0x01 to 0x02 (low 16 bits kept; no code reads R.anim): aapt v1 needs 0x01
#   to be attr or empty, so every type present in the aapt input that has no pinned entry gets one,
#   at its R type id when the R classes have the type, else at a free type id.
# Rerun it after adding or removing resources (the AARs must be exploded, i.e. run generate-sources
# once): python3 build/public_xml.py [build dir, default target]
import os
import re
import sys
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
R_FILES = ['src/main/java/com/meldemex/resoullq/R.java',
           'src/main/java/com/meldemex/welfare/lib/R.java',
           'src/main/java/com/belrenor/sdk/R.java']
RES = os.path.join(ROOT, 'src/main/res')
OUT_PUBLIC = os.path.join(RES, 'values/public.xml')
OUT_IDS = os.path.join(RES, 'values/ids.xml')
FILE_TYPES = {'anim', 'animator', 'color', 'drawable', 'font', 'interpolator', 'layout', 'menu',
              'mipmap', 'navigation', 'raw', 'transition', 'xml'}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool',
              'integer': 'integer', 'style': 'style', 'drawable': 'drawable', 'fraction': 'fraction',
              'plurals': 'plurals', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array'}


def read_r():
    """(type, name) -> id of the non-styleable fields; extra attrs found only in styleable arrays."""
    fields, extra_attrs = {}, {}
    for f in R_FILES:
        src = open(os.path.join(ROOT, f), encoding='utf-8').read()
        parts = re.split(r'class (\w+) \{', src)
        for rtype, body in zip(parts[1::2], parts[2::2]):
            if rtype == 'styleable':
                arrays = {n: [int(v, 0) for v in re.findall(r'-?(?:0x[0-9a-fA-F]+|\d+)', vals)]
                          for n, vals in re.findall(r'int\[\] (\w+) = \{([^}]*)\}', body)}
                for n, idx in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', body):
                    for a in arrays:
                        if n.startswith(a + '_') and not n[len(a) + 1:].startswith('android_'):
                            extra_attrs[n[len(a) + 1:]] = arrays[a][int(idx, 0)]
                continue
            for n, v in re.findall(r'int (\w+) = (-?(?:0x[0-9a-fA-F]+|\d+));', body):
                fields[(rtype, n)] = int(v, 0)
    for n, v in extra_attrs.items():
        fields.setdefault(('attr', n), v)
    return fields


def scan_res(res_dir, defined, types):
    """Adds the (type, R field name) -> xml name of every resource defined in res_dir."""
    def add(rtype, name):
        types.add(rtype)
        defined.setdefault((rtype, name.replace('.', '_')), name)

    for d in sorted(os.listdir(res_dir)):
        path = os.path.join(res_dir, d)
        base = d.split('-')[0]
        if not os.path.isdir(path):
            continue
        if base in FILE_TYPES:
            for fn in os.listdir(path):
                if not fn.startswith('.'):
                    add(base, fn.split('.')[0])
                    if base == 'layout':
                        for i in re.findall(r'@\+id/(\w+)', open(os.path.join(path, fn), errors='replace').read()):
                            add('id', i)
        elif base == 'values':
            for fn in os.listdir(path):
                if not fn.endswith('.xml') or os.path.join(path, fn) in (OUT_PUBLIC, OUT_IDS):
                    continue
                for el in ET.parse(os.path.join(path, fn)).getroot():
                    name = el.get('name')
                    if not name:
                        continue
                    if el.tag == 'item' and el.get('type'):
                        add(el.get('type'), name)
                    elif el.tag in VALUE_TAGS:
                        add(VALUE_TAGS[el.tag], name)
                    elif el.tag == 'attr':
                        scan_attr(el, add)
                    elif el.tag == 'declare-styleable':
                        for a in el.findall('attr'):
                            scan_attr(a, add)


def scan_attr(el, add):
    name = el.get('name')
    if name.startswith('android:'):
        return
    values = el.findall('enum') + el.findall('flag')
    if el.get('format') or values:
        add('attr', name)
    for v in values:
        add('id', v.get('name'))


def main():
    build_dir = os.path.join(ROOT, sys.argv[1] if len(sys.argv) > 1 else 'target')
    fields = read_r()
    defined, types = {}, set()
    ids = sorted({n for (t, n) in fields if t == 'id'})
    for n in ids:
        defined[('id', n)] = n
    types.add('id')
    scan_res(RES, defined, types)
    aar_x = os.path.join(build_dir, 'aar/x')
    if not os.path.isdir(aar_x):
        sys.exit('no exploded AARs in %s: run mvn generate-sources with -Dbuild.dir first' % aar_x)
    for aar in sorted(os.listdir(aar_x)):
        if os.path.isdir(os.path.join(aar_x, aar, 'res')):
            scan_res(os.path.join(aar_x, aar, 'res'), defined, types)

    type_ids = {}
    for (t, n), v in fields.items():
        type_ids.setdefault(t, (v >> 16) & 0xff)
    type_ids['anim'] = 0x02
    pins = {}  # (type, xml name) -> id
    for (t, n), v in fields.items():
        if (t, n) in defined:
            pins[(t, defined[(t, n)])] = (v & 0xff00ffff) | (type_ids[t] << 16)
    pinned_types = {t for (t, n) in pins}
    used = set(type_ids.values()) | {0x01}
    free = [i for i in list(range(0x04, 0xff)) if i not in used]
    for t in sorted(types - pinned_types):
        name = sorted(n for (tt, n) in defined.items() if tt[0] == t)[0]
        if t in type_ids:
            taken = {v & 0xffff for (tt, n), v in fields.items() if tt == t}
            entry = min(i for i in range(0x10000) if i not in taken)
        else:
            type_ids[t] = free.pop(0)
            entry = 0
        pins[(t, name)] = 0x7f000000 | (type_ids[t] << 16) | entry

    with open(OUT_PUBLIC, 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- generated by build/public_xml.py from the hand-written R classes: rerun it, do not edit -->\n<resources>\n')
        for (t, n), v in sorted(pins.items(), key=lambda p: (p[1], p[0])):
            out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, v))
        out.write('</resources>\n')
    with open(OUT_IDS, 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- generated by build/public_xml.py: every R.id name of the hand-written R classes -->\n<resources>\n')
        for n in ids:
            out.write('    <item type="id" name="%s"/>\n' % n)
        out.write('</resources>\n')
    print('%d pinned (%d ids), types: %s' % (len(pins), len(ids), ', '.join(
        '%s=0x%02x' % (t, type_ids[t]) for t in sorted(types, key=lambda t: type_ids[t]))))


if __name__ == '__main__':
    main()
