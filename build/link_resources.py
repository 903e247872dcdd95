#!/usr/bin/env python3
"""Build step (run by pom.xml): unpacks the AARs that Maven copied to target/aar-files, puts their
classes into target/classes (those of test-scoped AARs into target/test-classes-aars), and links the app's res/ with every library's res/ through Debian's
aapt, which writes R for the app and each library package and target/resources.apk.

Debian's aapt is the old aapt: library resources written for aapt2 are brought to its dialect
first (<id> tags, forward @id references, attributes named twice in one styleable)."""
import glob, os, re, subprocess, sys, zipfile

target, basedir, framework = sys.argv[1:4]
os.chdir(target)
os.makedirs('classes', exist_ok=True)


def to_aapt1(path):
    with open(path, encoding='utf-8') as f:
        text = f.read()
    fixed = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    fixed = re.sub(r'"@id/', '"@+id/', fixed)
    fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)

    def dedupe(m):
        seen = set()

        def keep(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>', keep, m.group(0))
    fixed = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, fixed, flags=re.S)
    if fixed != text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(fixed)


for aar in sorted(glob.glob('aar-files/*.aar')):
    d = os.path.join('aars', os.path.basename(aar)[:-4])
    if os.path.isdir(d):
        continue
    with zipfile.ZipFile(aar) as z:
        z.extractall(d)
    for xml in glob.glob(d + '/res/*/*.xml'):
        to_aapt1(xml)
    for jar in [d + '/classes.jar'] + glob.glob(d + '/libs/*.jar'):
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall('classes', [n for n in z.namelist() if not n.startswith('META-INF')])

for aar in glob.glob('test-aar-files/*.aar'):
    with zipfile.ZipFile(aar) as z:
        with z.open('classes.jar') as jar, zipfile.ZipFile(jar) as classes:
            classes.extractall('test-classes-aars', [n for n in classes.namelist() if not n.startswith('META-INF')])

args, packages = [], []
for d in sorted(glob.glob('aars/*')):
    if os.path.isdir(d + '/res'):
        args += ['-S', d + '/res']
    m = re.search(r'package="([^"]+)"', open(d + '/AndroidManifest.xml', encoding='utf-8').read())
    if m and m.group(1) not in packages:
        packages.append(m.group(1))
os.makedirs('generated-sources/r', exist_ok=True)
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--extra-packages', ':'.join(packages),
                '-M', basedir + '/src/main/AndroidManifest.xml', '-S', basedir + '/src/main/res'] + args +
               (['-A', basedir + '/src/main/assets'] if os.path.isdir(basedir + '/src/main/assets') else []) +
               ['-I', framework, '-J', 'generated-sources/r',
                '-F', 'resources.apk'], check=True)
