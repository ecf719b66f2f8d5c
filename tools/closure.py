#!/usr/bin/env python3
"""Finds the largest set of files that compiles together and prints the files left out.

First stubs/src/main/java against the libraries, then src/main/java against the libraries and the
stubs that compiled; each round drops the files that javac reports errors in, until none is left.
Needs `./build.sh -DskipTests` once (libraries, R). Usage: tools/closure.py
"""
import os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
CPFILE = '/tmp/camview-cp.txt'
# Classes that butterknife-compiler generates in the build; the tree's copies stay out.
GENERATED = re.compile(r'_ViewBinding\.java$')


def classpath():
    if not os.path.exists(CPFILE) or not os.path.getsize(CPFILE):
        subprocess.run(['mvn', '-q', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=' + CPFILE],
                       cwd='app', check=True, stdout=subprocess.DEVNULL)
    return ':'.join(p for p in open(CPFILE).read().strip().split(':') if '/stubs-1.0.jar' not in p)


def sources(top):
    out = []
    for d, _, fs in os.walk(top):
        for f in fs:
            if f.endswith('.java') and not re.search(r'\.\d+\.java$', f) and not GENERATED.search(f):
                out.append(os.path.join(d, f))
    return sorted(out)


def closure(files, cp, outdir):
    files = list(files)
    while files:
        files = [f for f in files if os.path.exists(f)]
        with tempfile.NamedTemporaryFile('w', suffix='.txt', delete=False) as t:
            t.write('\n'.join(files))
        r = subprocess.run(['javac', '-J-Xmx4g', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000',
                            '-encoding', 'UTF-8', '-d', outdir, '-cp', cp,
                            '-sourcepath', 'app/target/generated-sources/r', '@' + t.name],
                           capture_output=True, text=True)
        os.unlink(t.name)
        bad = set(re.findall(r'^(\S+\.java):\d+: error:', r.stdout + r.stderr, re.M))
        bad |= set(re.findall(r'error: file not found: (\S+\.java)', r.stdout + r.stderr))
        if r.returncode == 0:
            break
        if not bad:
            sys.exit('javac failed without file errors:\n' + (r.stdout + r.stderr)[-3000:])
        files = [f for f in files if f not in bad]
        print(f'  dropped {len(bad)}, {len(files)} left', file=sys.stderr)
    return files


def main():
    cp = classpath()
    tmp = tempfile.mkdtemp()
    stub_sources, app_sources = sources('stubs/src/main/java'), sources('src/main/java')
    stubs = closure(stub_sources, cp, tmp + '/stubs') if stub_sources else []
    print(f'stubs: {len(stubs)} of {len(stub_sources)}')
    app = closure(app_sources, cp + ':' + tmp + '/stubs', tmp + '/app')
    print(f'app: {len(app)} of {len(app_sources)}')
    for f in sorted(set(stub_sources) - set(stubs)) + sorted(set(app_sources) - set(app)):
        print('left out:', f)


main()
