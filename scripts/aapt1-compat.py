#!/usr/bin/env python3
"""Rewrites unpacked AAR resources (copies under target/, never sources) into a form Debian's aapt1 reads."""
import os, re, shutil, sys

root = sys.argv[1]
QUAL_V = re.compile(r"-v(\d+)$")
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
macros = {}
res_dirs = [os.path.join(root, d, "res") for d in sorted(os.listdir(root)) if os.path.isdir(os.path.join(root, d, "res"))]

def files(res):
    for d in sorted(os.listdir(res)):
        p = os.path.join(res, d)
        if os.path.isdir(p):
            for f in sorted(os.listdir(p)):
                if f.endswith(".xml"):
                    yield d, os.path.join(p, f)

# Directories for API 30 and up use framework resources that the API 29 framework-res.apk lacks.
for res in res_dirs:
    for d in os.listdir(res):
        m = QUAL_V.search(d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
# Collect macros.
for res in res_dirs:
    for d, f in files(res):
        if d.startswith("values"):
            for name, val in MACRO.findall(open(f, encoding="utf-8").read()):
                macros[name] = val.strip()

def fix_styleable(m):
    body, seen, out = re.sub(r'<!--.*?-->', '', m.group(2), flags=re.S), set(), []
    for a in re.finditer(r'<attr\b[^>]*?(/>|>.*?</attr>)', body, re.S):
        t = a.group(0)
        name = re.search(r'name="([^"]+)"', t).group(1)
        if name in seen:
            continue
        seen.add(name)
        if name.startswith("android:"):
            t = re.sub(r'\s+format="[^"]*"', "", t)
        if name == "android:lStar":
            continue
        out.append(t)
    return m.group(1) + "\n" + "\n".join(out) + "\n</declare-styleable>"

for res in res_dirs:
    for d, f in files(res):
        s = open(f, encoding="utf-8").read()
        o = s
        s = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
        if d.startswith("values"):
            s = MACRO.sub("", s)
            s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%)\s*</dimen>',
                       r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            s = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)</declare-styleable>', fix_styleable, s, flags=re.S)
        else:
            s = re.sub(r'"@id/', '"@+id/', s)
            s = re.sub(r'\s+android:lStar="[^"]*"', "", s)
        if s != o:
            open(f, "w", encoding="utf-8").write(s)
