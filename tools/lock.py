#!/usr/bin/env python3
"""Dev-time only. Resolves the roots listed in pom.xml's "lock roots" comment Gradle-style (highest version
wins, POM dependencyManagement honoured as constraints; compile/runtime scopes, no optionals) and rewrites
the block between <!-- locked:begin --> and <!-- locked:end --> with one flat <dependency> per line.
Maven downloads the POMs (batched). Usage: python3 tools/lock.py [--dry]"""
import collections, os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
POM = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'pom.xml')
EXCL = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
QUAL = {'dev': 0, 'snapshot': 1, 'alpha': 2, 'a': 2, 'beta': 3, 'b': 3, 'milestone': 4, 'm': 4, 'rc': 5, 'cr': 5}


def vkey(v):  # numeric parts > end of version > qualifiers (1.0 > 1.0-rc01, 1.0.1 > 1.0)
    out = []
    for p in re.findall(r'\d+|[A-Za-z]+', v):
        out.append((2, int(p), '') if p.isdigit() else (0, QUAL.get(p.lower(), 6), p.lower()))
    return out + [(1, 0, '')]


def path(g, a, v, ext):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def fetch(gavs, ext='pom'):
    """Let Maven download the given artifacts (missing ones are just left missing); one version of a g:a per run."""
    by = collections.defaultdict(list)
    for g, a, v in set(gavs):
        by[g, a].append(v)
    while by:
        batch = [(g, a, vs.pop()) for (g, a), vs in by.items()]
        by = {k: vs for k, vs in by.items() if vs}
        fetch1(batch, ext)


def fetch1(gavs, ext):
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>{ext}</type>{EXCL}</dependency>' for g, a, v in sorted(gavs))
    with tempfile.TemporaryDirectory() as d:
        open(f'{d}/pom.xml', 'w').write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
            f'<artifactId>lockfetch</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
        subprocess.run(['mvn', '-B', '-q', '-U', '-Dstyle.color=never', '-f', f'{d}/pom.xml', 'dependency:resolve'],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


class Missing(Exception):
    pass


cache = {}


def load(g, a, v):
    """Parsed POM: (packaging, props, deps, mgmt); parents merged. Raises Missing with the POM to fetch."""
    if (g, a, v) in cache:
        return cache[g, a, v]
    f = path(g, a, v, 'pom')
    if not os.path.exists(f):
        raise Missing((g, a, v))
    root = ET.parse(f).getroot()
    for e in root.iter():
        e.tag = e.tag.split('}')[-1]
    t = lambda e, k, d=None: (e.findtext(k) or d or '').strip() or d
    props, mgmt = {}, {}
    par = root.find('parent')
    if par is not None:
        _, pprops, _, pmgmt = load(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version'))
        props.update(pprops), mgmt.update(pmgmt)
    for e in root.findall('properties/*'):
        props[e.tag] = (e.text or '').strip()
    props.update({'project.version': v, 'version': v, 'pom.version': v, 'project.groupId': g})
    sub = lambda s: re.sub(r'\$\{([^}]+)}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    for d in root.findall('dependencyManagement/dependencies/dependency'):
        dg, da, dv = sub(t(d, 'groupId')), sub(t(d, 'artifactId')), sub(t(d, 'version'))
        if t(d, 'scope') == 'import':
            mgmt.update(load(dg, da, dv)[3])
        elif dv:
            mgmt[dg, da] = dv
    deps = []
    for d in root.findall('dependencies/dependency'):
        if t(d, 'scope', 'compile') in ('compile', 'runtime') and t(d, 'optional') != 'true':
            dg, da = sub(t(d, 'groupId')), sub(t(d, 'artifactId'))
            deps.append((dg, da, sub(t(d, 'version')) or mgmt.get((dg, da)), t(d, 'type', 'jar')))
    cache[g, a, v] = r = (t(root, 'packaging', 'jar'), props, deps, mgmt)
    return r


def version(spec):  # "[1.7.1]" / "[1.7.1,1.7.1]" / "[1.0,)" -> the lower bound
    return re.sub(r'[\[\]()]', '', spec).split(',')[0].strip()


def resolve(roots):
    sel, gone = {(g, a): v for g, a, v in roots}, set()
    for _ in range(100):
        req, types, todo, seen, missing = collections.defaultdict(set), {}, [(g, a) for g, a, _ in roots], set(), set()
        for g, a, v in roots:
            req[g, a].add(v)
        cons = collections.defaultdict(set)
        while todo:
            ga = todo.pop()
            if ga in seen:
                continue
            seen.add(ga)
            v = sel.get(ga) or max(req[ga], key=vkey)
            try:
                pk, _, deps, mgmt = load(*ga, v)
            except Missing as m:
                if m.args[0] in gone:
                    continue
                missing.add(m.args[0])
                continue
            types.setdefault(ga, {'aar': 'aar', 'pom': 'pom'}.get(pk, 'jar'))
            for dg, da, dv, dt in deps:
                if dv:
                    req[dg, da].add(version(dv))
                    if dt == 'aar':
                        types[dg, da] = 'aar'
                    todo.append((dg, da))
            for k, mv in mgmt.items():
                cons[k].add(version(mv))
        if missing:
            fetch(missing)
            gone |= {m for m in missing if not os.path.exists(path(*m, 'pom'))}
            continue
        new = {ga: max(req[ga] | cons[ga] | ({sel[ga]} if ga in sel else set()), key=vkey) for ga in seen}
        if new == sel:
            return sorted((g, a, v, types.get((g, a), 'jar')) for (g, a), v in sel.items() if (g, a, v) not in gone), gone
        sel = new
    sys.exit('no fixed point')


def main():
    text = open(POM).read()
    roots = [tuple(line.strip().split(':')) for line in
             re.search(r'<!-- lock roots[^\n]*\n(.*?)-->', text, re.S).group(1).split('\n') if line.strip()]
    locked, gone = resolve(roots)
    for g, a, v in sorted(gone):
        print(f'NOT SERVED (POM missing, left out): {g}:{a}:{v}', file=sys.stderr)
    for g, a, v, t in locked:
        print(f'{g}:{a}:{v}:{t}')
    fetch([(g, a, v) for g, a, v, t in locked if t == 'jar'], 'jar')
    fetch([(g, a, v) for g, a, v, t in locked if t == 'aar'], 'aar')
    bad = [f'{g}:{a}:{v}:{t}' for g, a, v, t in locked if not os.path.exists(path(g, a, v, t))]
    for b in bad:
        print(f'NOT SERVED (artifact missing): {b}', file=sys.stderr)
    if '--dry' in sys.argv:
        return
    lines = ''.join(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                    + (f'<type>{t}</type>' if t != 'jar' else '') + f'{EXCL}</dependency>\n' for g, a, v, t in locked)
    text = re.sub(r'(<!-- locked:begin[^\n]*\n).*?(\s*<!-- locked:end)', lambda m: m.group(1) + lines.rstrip('\n') + m.group(2),
                  text, flags=re.S)
    open(POM, 'w').write(text)
    print(f'{len(locked)} dependencies written to pom.xml', file=sys.stderr)


if __name__ == '__main__':
    main()
