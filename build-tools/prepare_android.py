#!/usr/bin/env python3
"""Does the Android Gradle plugin's part of the build with Maven's AARs and Debian's aapt2.

Usage: prepare_android.py <project dir> <target dir> <android-all jar>

0. Unpacks each library AAR that Maven copied to target/aar-files into target/aars/<name>, and
   the classes of its classes.jar and libs/*.jar into target/classes (Maven puts no AAR on the
   class path).
1. Compiles the res/ of every unpacked library AAR (target/aars/*) and of the app (src/main/res).
   aapt2 2.19 knows no <macro>: each library's macros are written out in place first.
2. Links them against Debian's framework-res.apk (API 29) plus a small package named "android"
   that declares the framework attrs and colours added after API 29 under their API-35 ids
   (read from the android-all jar that Robolectric runs), so the libraries' newer styles link.
3. Writes target/resources.ap_, target/AndroidManifest.xml (and, for Robolectric, a copy merged with
   the libraries' application components) and R.txt, generates R for the app and
   for every library package whose code reads its own R (and every other package whose R the
   project's sources import), compiles those R classes into
   target/classes, and points Robolectric at the linked resources (test_config.properties).
"""
import glob
import os
import xml.etree.ElementTree as ET
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.renrino.todolist.reminders.scheduleplanner.checklist'
# Packages whose R class the project writes by hand instead.
HAND_WRITTEN_R = {'com.example.ads_module'}
NEWER_TYPES = ('attr', 'color')


def run(*cmd, **kw):
    subprocess.run(cmd, check=True, **kw)


def manifest_package(path):
    with open(path, encoding='utf-8') as f:
        m = re.search(r'package="([^"]+)"', f.read())
    return m.group(1) if m else None


def expand_macros(res_dir, out_dir):
    """Copies res_dir to out_dir with every <macro> removed and its uses written out."""
    macros = {}
    macro_re = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
    for path in glob.glob(os.path.join(res_dir, 'values*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            for name, value in macro_re.findall(f.read()):
                macros[name] = value.strip()
    if not macros:
        return res_dir
    shutil.rmtree(out_dir, ignore_errors=True)
    shutil.copytree(res_dir, out_dir)
    use_re = re.compile(r'@macro/([A-Za-z0-9_.]+)')
    for path in glob.glob(os.path.join(out_dir, '**', '*.xml'), recursive=True):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = use_re.sub(lambda m: macros[m.group(1)], macro_re.sub('', text))
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)
    return out_dir


def framework_supplement(work, android_all):
    """An APK named "android" holding the framework symbols newer than framework-res.apk."""
    apk = os.path.join(work, 'android-supplement.apk')
    if os.path.exists(apk):
        return apk
    dump = subprocess.run(['aapt2', 'dump', 'resources', FRAMEWORK], check=True,
                          capture_output=True, text=True).stdout
    old = set(re.findall(r'resource 0x\w+ (\w+/\w+)', dump))
    res = os.path.join(work, 'android-supplement', 'res', 'values')
    os.makedirs(res, exist_ok=True)
    defs, pins = [], []
    for kind in NEWER_TYPES:
        javap = subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$' + kind],
                               check=True, capture_output=True, text=True).stdout
        for name, value in re.findall(r'public static final int (\w+) = (-?\d+);', javap):
            if kind + '/' + name in old:
                continue
            defs.append(f'<attr name="{name}"/>' if kind == 'attr' else f'<color name="{name}">#ff000000</color>')
            pins.append(f'<public type="{kind}" name="{name}" id="0x{int(value) & 0xffffffff:08x}"/>')
    with open(os.path.join(res, 'values.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(defs) + '\n</resources>\n')
    with open(os.path.join(res, 'public.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(pins) + '\n</resources>\n')
    manifest = os.path.join(work, 'android-supplement', 'AndroidManifest.xml')
    with open(manifest, 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    flat = os.path.join(work, 'android-supplement.zip')
    run('aapt2', 'compile', '--dir', os.path.dirname(res), '-o', flat)
    run('aapt2', 'link', '--manifest', manifest, '-I', FRAMEWORK, '-o', apk, flat)
    return apk


ANDROID_NS = 'http://schemas.android.com/apk/res/android'
NAME = '{%s}name' % ANDROID_NS
COMPONENTS = {'activity', 'activity-alias', 'service', 'receiver', 'provider'}


def merge_manifests(app_manifest, library_manifests, out):
    """Adds the libraries' application components (and their meta-data) to the app's manifest, as
    the Android Gradle plugin's manifest merger does, for Robolectric, which starts them from it."""
    ET.register_namespace('android', ANDROID_NS)
    ET.register_namespace('tools', 'http://schemas.android.com/tools')
    app = ET.parse(app_manifest)
    application = app.getroot().find('application')
    declared = {(c.tag, c.get(NAME)): c for c in application}
    for path in library_manifests:
        with open(path, encoding='utf-8') as f:
            text = f.read().replace('${applicationId}', APP_PACKAGE)
        lib_application = ET.fromstring(text).find('application')
        if lib_application is None:
            continue
        for component in lib_application:
            if component.tag not in COMPONENTS:
                continue
            for child in [c for c in component if c.tag == 'property']:
                component.remove(child)  # API 31's <property>: aapt2 2.19 rejects it.
            key = (component.tag, component.get(NAME))
            if key in declared:
                names = {m.get(NAME) for m in declared[key]}
                declared[key].extend(m for m in component if m.get(NAME) not in names)
            else:
                declared[key] = component
                application.append(component)
    app.write(out, encoding='utf-8', xml_declaration=True)


def reads_own_r(jar_paths, package):
    needle = (package.replace('.', '/') + '/R$').encode()
    for jar in jar_paths:
        with zipfile.ZipFile(jar) as z:
            for name in z.namelist():
                if name.endswith('.class') and needle in z.read(name):
                    return True
    return False


def unpack_aars(target):
    classes = os.path.join(target, 'classes')
    for aar in sorted(glob.glob(os.path.join(target, 'aar-files', '*.aar'))):
        out = os.path.join(target, 'aars', os.path.basename(aar)[:-4])
        if os.path.isdir(out):
            continue
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in glob.glob(os.path.join(out, 'classes.jar')) + glob.glob(os.path.join(out, 'libs', '*.jar')):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if n != 'META-INF/MANIFEST.MF'])


def main():
    base, target, android_all = sys.argv[1:4]
    work = os.path.join(target, 'aapt')
    os.makedirs(work, exist_ok=True)
    unpack_aars(target)
    flats, extra_packages = [], []
    for aar in sorted(glob.glob(os.path.join(target, 'aars', '*'))):
        manifest = os.path.join(aar, 'AndroidManifest.xml')
        package = manifest_package(manifest) if os.path.exists(manifest) else None
        jars = glob.glob(os.path.join(aar, 'classes.jar')) + glob.glob(os.path.join(aar, 'libs', '*.jar'))
        if package and package not in HAND_WRITTEN_R and reads_own_r(jars, package):
            extra_packages.append(package)
        res = os.path.join(aar, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        flat = os.path.join(work, os.path.basename(aar) + '.zip')
        if not os.path.exists(flat):
            res = expand_macros(res, os.path.join(work, 'res-' + os.path.basename(aar)))
            run('aapt2', 'compile', '--dir', res, '-o', flat)
        flats.append(flat)

    app_flat = os.path.join(work, 'app.zip')
    if os.path.exists(app_flat):
        os.remove(app_flat)
    run('aapt2', 'compile', '--dir', os.path.join(base, 'src', 'main', 'res'), '-o', app_flat)

    with open(os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), encoding='utf-8') as f:
        manifest_text = f.read().replace('${applicationId}', APP_PACKAGE)
    manifest = os.path.join(target, 'AndroidManifest.xml')
    with open(manifest, 'w', encoding='utf-8') as f:
        f.write(manifest_text)

    merged = os.path.join(target, 'merged-manifest', 'AndroidManifest.xml')
    os.makedirs(os.path.dirname(merged), exist_ok=True)
    merge_manifests(manifest, sorted(glob.glob(os.path.join(target, 'aars', '*', 'AndroidManifest.xml'))), merged)

    gen = os.path.join(work, 'r-java')
    shutil.rmtree(gen, ignore_errors=True)
    apk = os.path.join(target, 'resources.ap_')
    link = ['aapt2', 'link', '-I', FRAMEWORK, '-I', framework_supplement(work, android_all),
            '--manifest', merged, '-o', apk, '--java', gen, '--auto-add-overlay',
            '--output-text-symbols', os.path.join(target, 'R.txt')]
    # The project's own sources under other packages (its modules) read an R of their package too.
    for path in glob.glob(os.path.join(target, 'included-src', '**', '*.*'), recursive=True):
        with open(path, encoding='utf-8', errors='replace') as f:
            for package in re.findall(r'^import ([\w.]+)\.R;?$', f.read(), re.M):
                if package != APP_PACKAGE and package not in HAND_WRITTEN_R:
                    extra_packages.append(package)
    if extra_packages:
        link += ['--extra-packages', ':'.join(sorted(set(extra_packages)))]
    for flat in flats:
        link += ['-R', flat]
    run(*link, '-R', app_flat)

    sources = glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True)
    run('javac', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-d', os.path.join(target, 'classes'), *sources)

    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={merged}\nandroid_resource_apk={apk}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
