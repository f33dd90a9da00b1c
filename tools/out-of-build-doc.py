#!/usr/bin/env python3
"""Writes docs/out-of-build.md: every file of excluded-sources.txt, by folder, with the first
compile error that put it out (tools/exclusion-reasons.tsv, written by tools/fixpoint.py)."""
import os
from collections import defaultdict
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
excl = [l.strip() for l in open(os.path.join(ROOT, "excluded-sources.txt")) if l.strip()]
rpath = os.path.join(ROOT, "tools", "exclusion-reasons.tsv")
reasons = dict(l.rstrip("\n").split("\t", 1) for l in open(rpath) if "\t" in l) if os.path.exists(rpath) else {}
by_dir = defaultdict(list)
for f in excl:
    by_dir[os.path.dirname(f)].append(f)
out = ["# Files out of the build\n",
       "Each file of `excluded-sources.txt` (relative to `src/main/java`; `?` stands for `$`), by folder, with the first",
       "compile error that put it out when the list was last computed from empty by `tools/fixpoint.py`. An error that",
       "names a class or member the tree holds elsewhere means that file is out in its turn. The README sums up the reasons.\n"]
for d in sorted(by_dir):
    out.append(f"## {d} ({len(by_dir[d])})\n")
    for f in by_dir[d]:
        out.append(f"- `{os.path.basename(f)}`: {reasons.get(f, 'fails with the files it uses')}")
    out.append("")
os.makedirs(os.path.join(ROOT, "docs"), exist_ok=True)
open(os.path.join(ROOT, "docs", "out-of-build.md"), "w").write("\n".join(out) + "\n")
