#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs that Maven copied to target/aar-files, puts their
classes on the class path (target/classes, merged once into target/aar-classes.jar, or target/test-classes
for the test-only ones), links the
app's resources with every AAR's through Debian's aapt into R classes and a resource apk, and writes
the test_config.properties through which Robolectric finds them.
aapt v1 knows no navigation resource type: the graphs in res/navigation are linked as xml resources
(NavInflater reads them with getXml all the same) and R.navigation names their ids."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FILES = os.path.join(TARGET, 'aar-files')
AARS = os.path.join(TARGET, 'aars')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
RES = os.path.join(ROOT, 'src', 'main', 'res')
STAGED = os.path.join(TARGET, 'res-app')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
APK = os.path.join(TARGET, 'resources.ap_')
CLASSES_JAR = os.path.join(TARGET, 'aar-classes.jar')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TEST_ONLY = ('androidx.test.',)
OWN_PACKAGES = ['eu.mitara.view', 'com.tallevio.logs']


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(AARS, name)
    stamp = os.path.join(out, '.unpacked')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        unpack_test_classes(name, out)
        return out
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    fix_res(os.path.join(out, 'res'))
    open(stamp, 'w').close()
    unpack_test_classes(name, out)
    return out


def unpack_test_classes(name, out):
    """The test-only AARs' classes go to target/test-classes, once for each fresh folder."""
    stamp = os.path.join(TARGET, 'test-classes', '.aar-' + name)
    if not name.startswith(TEST_ONLY) or os.path.exists(stamp):
        return
    for jar in class_jars(out):
        with zipfile.ZipFile(jar) as z:
            z.extractall(os.path.join(TARGET, 'test-classes'),
                         [n for n in z.namelist() if not n.startswith('META-INF/')])
    open(stamp, 'w').close()


def class_jars(aar_dir):
    return [j for j in [os.path.join(aar_dir, 'classes.jar')] + sorted(glob.glob(os.path.join(aar_dir, 'libs', '*.jar')))
            if os.path.exists(j)]


def merge_classes(dirs):
    """One jar of every AAR's classes, for javac, kotlinc and the tests."""
    jars = [j for d in dirs if not os.path.basename(d).startswith(TEST_ONLY) for j in class_jars(d)]
    if not (os.path.exists(CLASSES_JAR) and all(os.path.getmtime(j) <= os.path.getmtime(CLASSES_JAR) for j in jars)):
        write_classes_jar(jars)
    stamp = os.path.join(TARGET, 'classes', '.aar-classes')
    if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(CLASSES_JAR):
        with zipfile.ZipFile(CLASSES_JAR) as z:
            z.extractall(os.path.join(TARGET, 'classes'))
        open(stamp, 'w').close()


def write_classes_jar(jars):
    seen = set()
    with zipfile.ZipFile(CLASSES_JAR + '.tmp', 'w', zipfile.ZIP_DEFLATED) as out:
        for jar in jars:
            with zipfile.ZipFile(jar) as z:
                for info in z.infolist():
                    if info.is_dir() or info.filename in seen or (info.filename.startswith('META-INF/') and not (
                            info.filename.endswith('.kotlin_module') or info.filename.startswith('META-INF/services/'))):
                        continue
                    seen.add(info.filename)
                    out.writestr(info, z.read(info))
    os.replace(CLASSES_JAR + '.tmp', CLASSES_JAR)


def fix_res(res):
    """The three rewrites that aapt v1 needs to read the AARs' resources."""
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        folder = os.path.basename(os.path.dirname(path))
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = text
        if folder.startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', fix_styleable, new, flags=re.S)
        elif folder.startswith('layout'):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def fix_styleable(match):
    seen = set()

    def attr(m):
        tag = m.group(0)
        name = re.search(r'name="([^"]+)"', tag).group(1)
        if name in seen:
            return ''
        seen.add(name)
        if name.startswith('android:'):
            tag = re.sub(r'\s+format="[^"]*"', '', tag)
        return tag
    return re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', attr, match.group(0), flags=re.S)


def stage_app_res():
    """Copies the app's res/ with its navigation graphs as xml resources; returns the graphs' names."""
    shutil.rmtree(STAGED, ignore_errors=True)
    shutil.copytree(RES, STAGED)
    graphs = []
    nav = os.path.join(STAGED, 'navigation')
    if os.path.isdir(nav):
        os.makedirs(os.path.join(STAGED, 'xml'), exist_ok=True)
        for name in sorted(os.listdir(nav)):
            with open(os.path.join(nav, name), encoding='utf-8') as f:
                text = f.read()
            with open(os.path.join(STAGED, 'xml', name), 'w', encoding='utf-8') as f:
                f.write(text.replace('"@id/', '"@+id/'))
            graphs.append(os.path.splitext(name)[0])
        shutil.rmtree(nav)
    for path in glob.glob(os.path.join(STAGED, '*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        if '@navigation/' in text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text.replace('@navigation/', '@xml/'))
    return graphs


def add_navigation_class(graphs):
    path = os.path.join(GEN, 'eu', 'mitara', 'kult', 'R.java')
    with open(path, encoding='utf-8') as f:
        text = f.read()
    xml = re.search(r'public static final class xml \{(.*?)\n    \}', text, re.S).group(1)
    fields = ''.join('        public static final int %s=%s;\n' % (g, re.search(
        r'int %s=(0x[0-9a-f]+);' % g, xml).group(1)) for g in graphs)
    text = text.replace('    public static final class xml {',
                        '    public static final class navigation {\n%s    }\n    public static final class xml {' % fields)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def stage_assets(dirs):
    """The app's assets and every library's (a library's own fonts, for one), in one folder for aapt."""
    staged = os.path.join(TARGET, 'assets')
    shutil.rmtree(staged, ignore_errors=True)
    os.makedirs(staged)
    for source in [os.path.join(d, 'assets') for d in dirs] + [ASSETS]:
        if os.path.isdir(source):
            shutil.copytree(source, staged, dirs_exist_ok=True)
    return staged


def package_of(aar_dir):
    with open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8') as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def main():
    os.makedirs(AARS, exist_ok=True)
    os.makedirs(GEN, exist_ok=True)
    os.makedirs(os.path.join(TARGET, 'test-classes'), exist_ok=True)
    dirs = [unpack(a) for a in sorted(glob.glob(os.path.join(FILES, '*.aar')))]
    merge_classes(dirs)
    res_dirs, packages = [], list(OWN_PACKAGES)
    for d in dirs:
        if os.path.basename(d).startswith(TEST_ONLY):
            continue
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            res_dirs.append(os.path.join(d, 'res'))
        packages.append(package_of(d))
    graphs = stage_app_res()
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-J', GEN, '-M', MANIFEST, '-I', FRAMEWORK, '-S', STAGED]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['-A', stage_assets(dirs)]
    cmd += ['--extra-packages', ':'.join(sorted(set(packages))), '-F', APK]
    result = subprocess.run(cmd)
    if result.returncode:
        sys.exit(result.returncode)
    add_navigation_class(graphs)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=eu.mitara.kult\n'
                % (APK, MANIFEST))


if __name__ == '__main__':
    main()
