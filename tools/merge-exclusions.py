#!/usr/bin/env python3
"""git merge driver for excluded-sources.txt (a set of lines): keeps what both sides keep,
drops what either side dropped, adds what either side added.
.git/config:  [merge "exclset"] driver = python3 tools/merge-exclusions.py %O %A %B"""
import sys
read = lambda p: {l.strip() for l in open(p) if l.strip()}
base, ours, theirs = (read(p) for p in sys.argv[1:4])
result = (base & ours & theirs) | (ours - base) | (theirs - base)
open(sys.argv[2], "w").write("".join(l + "\n" for l in sorted(result)))
