#!/usr/bin/env python3
"""Links the app's resources with those of the unpacked AARs (target/aar, from maven-dependency-plugin).

- puts each AAR's classes.jar (and libs/*.jar) into target/classes, so they are on the class paths;
- copies each AAR's res/ with the three rewrites Debian's aapt needs, then runs aapt once over
  src/main/res and all of them into target/resources.ap_, writing the libraries' R classes to
  target/generated-sources/r (com.qualenix.app.R stays the one in src/main/java);
- writes com/android/tools/test_config.properties, where Robolectric finds the manifest and resources.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
classes = os.path.join(target, "classes")
aar_res = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
framework = "/usr/share/android-framework-res/framework-res.apk"

os.makedirs(classes, exist_ok=True)
shutil.rmtree(aar_res, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)

for aar in glob.glob(os.path.join(target, "aar", "*.aar")):
    with zipfile.ZipFile(aar) as z:
        z.extractall(aar[:-4])
res_dirs, packages = [], []
for aar in sorted(d for d in glob.glob(os.path.join(target, "aar", "*")) if os.path.isdir(d)):
    for jar in [os.path.join(aar, "classes.jar")] + glob.glob(os.path.join(aar, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes)
    package = re.search(r'package="([^"]+)"', open(os.path.join(aar, "AndroidManifest.xml")).read()).group(1)
    res = os.path.join(aar, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    packages.append(package)
    dest = os.path.join(aar_res, os.path.basename(aar))
    shutil.copytree(res, dest)
    for path in glob.glob(os.path.join(dest, "**", "*.xml"), recursive=True):
        text = open(path, encoding="utf-8").read()
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith("values"):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
        elif folder.startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
        open(path, "w", encoding="utf-8").write(text)
    res_dirs.append(dest)

command = ["aapt", "package", "-f", "-M", manifest, "-S", os.path.join(base, "src", "main", "res")]
for res in res_dirs:
    command += ["-S", res]
command += ["--auto-add-overlay", "-I", framework, "-F", os.path.join(target, "resources.ap_"),
            "-J", gen, "-m", "--non-constant-id", "--extra-packages", ":".join(packages)]
subprocess.run(command, check=True)
os.remove(os.path.join(gen, "com", "qualenix", "app", "R.java"))

config = os.path.join(classes, "com", "android", "tools", "test_config.properties")
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, "w") as f:
    f.write("android_merged_manifest=%s\n" % manifest)
    f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
    f.write("android_custom_package=com.qualenix.app\n")
