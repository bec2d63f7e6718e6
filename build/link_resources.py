#!/usr/bin/env python3
"""Puts the library AARs' classes on the class path and links all resources with Debian's aapt.

Run by Maven (generate-sources) with the build directory as argument, after the AARs were copied
to <target>/aars/main (main code) and <target>/aars/all (main and tests).
- classes.jar and libs/*.jar of each AAR are unpacked into target/classes, or target/test-classes
  for test-only AARs;
- src/main/res, src/main/assets and the AARs' res/ are linked into target/resources.ap_ and R.java
  (for the app and each library package whose bytecode reads its R) in generated-sources/r;
- com/android/tools/test_config.properties tells Robolectric where the manifest and .ap_ are.
"""
import glob
import hashlib
import io
import os
import re
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.valbedor.milestones"


def unpack_jar(data, dest, bytecode):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if name.endswith("/") or name == "META-INF/MANIFEST.MF" or re.match(r"META-INF/.*\.(SF|RSA|DSA)$", name):
                continue
            jar.extract(entry, dest)
            if name.endswith(".class"):
                bytecode.append(jar.read(entry))


def unpack_classes(target):
    main = {os.path.basename(a) for a in glob.glob(f"{target}/aars/main/*.aar")}
    bytecode = []
    for aar in sorted(glob.glob(f"{target}/aars/all/*.aar")):
        dest = f"{target}/classes" if os.path.basename(aar) in main else f"{target}/test-classes"
        stamp = f"{dest}/META-INF/unpacked/{os.path.basename(aar)}"
        if os.path.exists(stamp) and dest.endswith("/test-classes"):
            continue
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    unpack_jar(z.read(name), dest, bytecode if dest.endswith("/classes") else [])
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, "w").close()
    return b"".join(bytecode)


def digest(*roots):
    h = hashlib.sha256()
    for root in roots:
        for path in sorted(glob.glob(f"{root}/**", recursive=True)):
            if os.path.isfile(path):
                h.update(path.encode())
                with open(path, "rb") as f:
                    h.update(f.read())
    return h.hexdigest()


def compile_r(target, r_dir):
    """R classes change only with the resources: compiled here once, not on every build."""
    stamp = f"{target}/r.stamp"
    key = digest(r_dir)
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(f"{target}/classes/com/valbedor/milestones"):
        return
    sources = glob.glob(f"{r_dir}/**/R.java", recursive=True)
    subprocess.run(["javac", "-nowarn", "--release", "17", "-d", f"{target}/classes", *sources], check=True)
    with open(stamp, "w") as f:
        f.write(key)


def fix_values(text, macros):
    text = re.sub(r"<macro\s+name=\"[^\"]+\"\s*>[^<]*</macro>", "", text)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"(<attr\s+name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", text)
    text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+(name=\"android:[^\"]+\")", r"<attr \1", text)
    for name in re.findall(r"<dimen\s+name=\"([^\"]+)\">-?[\d.]+%</dimen>", text):
        text = text.replace(f"@dimen/{name}<", f"@fraction/{name}<")
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\">(-?[\d.]+%)</dimen>", r'<item name="\1" type="fraction">\2</item>', text)
    return text


def unpack_res(target):
    """Each main AAR's res/, less the API 31+ folders, rewritten for aapt 1; returns (dir, package)."""
    out = []
    sources = []
    for aar in sorted(glob.glob(f"{target}/aars/main/*.aar")):
        with zipfile.ZipFile(aar) as z:
            names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
            manifest = z.read("AndroidManifest.xml").decode()
            package = re.search(r"package=\"([^\"]+)\"", manifest).group(1)
            files = {n: z.read(n) for n in names
                     if not re.search(r"-v(3[1-9]|[4-9]\d)\b", n.split("/")[1])}
        sources.append((os.path.basename(aar)[:-4], package, files))
    macros = {}
    for _, _, files in sources:
        for text in files.values():
            for name, value in re.findall(rb"<macro\s+name=\"([^\"]+)\"\s*>([^<]*)</macro>", text):
                macros[name.decode()] = value.decode()
    for base, package, files in sources:
        root = f"{target}/aar-res/{base}"
        for name, text in files.items():
            if name.endswith(".xml") and name.split("/")[1].startswith("values"):
                text = fix_values(text.decode(), macros).encode()
            elif name.endswith(".xml"):
                text = re.sub(rb"\"@id/", b"\"@+id/", text)
                text = re.sub(rb"@macro/([\w.]+)", lambda m: macros[m.group(1).decode()].encode(), text)
            path = f"{root}/{name}"
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(text)
        if files:
            out.append((f"{root}/res", package))
    return out


def lstar_package(target):
    """A one-attribute 'android' package that gives android:lStar its API 31 id."""
    root = f"{target}/lstar"
    os.makedirs(f"{root}/res/values", exist_ok=True)
    with open(f"{root}/AndroidManifest.xml", "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(f"{root}/res/values/public.xml", "w") as f:
        f.write('<resources>\n  <attr name="lStar" format="float"/>\n'
                '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", f"{root}/AndroidManifest.xml",
                    "-S", f"{root}/res", "-I", FRAMEWORK, "-F", f"{root}/lstar.apk"], check=True)
    return f"{root}/lstar.apk"


def main():
    target = os.path.abspath(sys.argv[1])
    bytecode = unpack_classes(target)
    res = unpack_res(target)
    packages = sorted({p for _, p in res if p != APP_PACKAGE and (p.replace(".", "/") + "/R$").encode() in bytecode})
    r_dir = f"{target}/generated-sources/r-java"
    os.makedirs(r_dir, exist_ok=True)
    manifest = os.path.abspath("src/main/AndroidManifest.xml")
    ap = f"{target}/resources.ap_"
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
               "-M", manifest, "-I", FRAMEWORK, "-I", lstar_package(target),
               "-J", r_dir, "-F", ap, "-S", os.path.abspath("src/main/res")]
    for directory, _ in res:
        command += ["-S", directory]
    command += ["--extra-packages", ":".join(packages)]
    if os.path.isdir("src/main/assets"):
        command += ["-A", os.path.abspath("src/main/assets")]
    subprocess.run(command, check=True)
    compile_r(target, r_dir)
    config = f"{target}/test-classes/com/android/tools"
    os.makedirs(config, exist_ok=True)
    with open(f"{config}/test_config.properties", "w") as f:
        f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={ap}\n"
                f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main()
