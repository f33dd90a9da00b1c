#!/usr/bin/env python3
"""Dev helper: compiles the app and adds every source file that fails to excluded-sources.txt,
until the rest compiles. Usage: python3 tools/fixpoint.py [extra mvn args...]
(run from the repository root; aar-libs and stubs must be installed: mvn install -pl aar-libs,aar-test-libs)."""
import re, subprocess, sys, os
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "excluded-sources.txt")
LOG = "/tmp/fixpoint-last-" + os.path.basename(ROOT) + ".log"
pat = re.compile(r"(?:file://)?/[^\s:]*?/app/target/src-main/([^\s:\]]+\.(?:kt|java))")

def load():
    if not os.path.exists(LIST):
        return []
    return [l.strip() for l in open(LIST) if l.strip()]

REASONS = os.path.join(ROOT, "tools", "exclusion-reasons.tsv")
reasons = dict(l.rstrip("\n").split("\t", 1) for l in open(REASONS) if "\t" in l) if os.path.exists(REASONS) else {}

for i in range(60):
    cmd = ["mvn", "-B", "-o", "compile", "-pl", "stubs,app"] + sys.argv[1:]
    p = subprocess.run(cmd, cwd=ROOT, capture_output=True, text=True)
    out = p.stdout + p.stderr
    open(LOG, "w").write(out)
    if p.returncode == 0:
        print("compiles; excluded:", len(load()))
        break
    bad = set()
    for line in out.splitlines():
        if line.startswith("[ERROR]") or line.startswith("e:"):
            for m in pat.finditer(line):
                f = m.group(1).replace("$", "?")  # Ant expands $ in pattern files
                bad.add(f)
                msg = re.sub(r"^.*?\.(kt|java)(:\d+:\d+|:\[\d+,\d+\])\s*(error:)?\s*", "", line).strip()
                if f not in reasons and msg:
                    reasons[f] = msg[:200]
    if not bad:  # a code generator crash names a class, not a file
        for fq in re.findall(r"DispatchReceiver name:<this> index:0 type:([\w.]+)", out)[:1]:
            pkg, _, name = fq.rpartition(".")
            d = os.path.join(ROOT, "app/target/src-main", pkg.replace(".", "/"))
            for f in sorted(os.listdir(d)):
                if re.search(r"\b(class|object)\s+" + re.escape(name) + r"\b", open(os.path.join(d, f)).read()):
                    bad.add((pkg.replace(".", "/") + "/" + f).replace("$", "?"))
    if not bad:
        print("failed with no file to exclude; see " + LOG)
        sys.exit(1)
    cur = load()
    new = sorted(set(cur) | bad)
    open(LIST, "w").write("".join(l + "\n" for l in new))
    open(REASONS, "w").write("".join(f"{f}\t{reasons[f]}\n" for f in new if f in reasons))
    print(f"round {i}: {len(bad)} failing files, {len(new)} excluded", flush=True)
