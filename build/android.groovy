// Android glue for a plain Maven build. Run by gmavenplus at generate-sources (see pom.xml).
// 1. AAR deps: unpack to target/aar/<g>/<a>, patch res/ for aapt 1, and swap the artifact's file
//    for its classes.jar so every later plugin (kotlin, javac, surefire) sees it on the class path.
// 2. Link app res + all AAR res with Debian aapt 1 -> target/android/resources.ap_ + R.java.
// 3. Library R classes: tiny subclasses of the app R's nested classes (same ids, no 2 MB copies).
// 4. Robolectric: write com/android/tools/test_config.properties into target/test-classes.
// 5. Sources: src/main/java less the files and folders listed in build/held-out.txt, plus stubs/.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def fail = { String msg -> throw new org.apache.maven.plugin.MojoExecutionException(msg) }
def props = project.properties
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File androidOut = new File(target, 'android')
File rOut = new File(target, 'generated-sources/r')
File apk = new File(androidOut, 'resources.ap_')
File manifest = new File(base, props.getProperty('android.manifest', 'src/main/AndroidManifest.xml'))
File resDir = new File(base, props.getProperty('android.res', 'src/main/res'))
File assetsDir = new File(base, props.getProperty('android.assets', 'src/main/assets'))
String aapt = props.getProperty('android.aapt', 'aapt')
File frameworkRes = new File(props.getProperty('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk'))
if (!frameworkRes.isFile()) fail("${frameworkRes} missing: apt-get install aapt android-framework-res")
if (!manifest.isFile()) fail("${manifest} missing")
String appPkg = (manifest.getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/)[0][1]
int frameworkApi = (props.getProperty('android.frameworkApi', '29')) as int
final String FIX_VERSION = '3'   // bump when the res rewrites below change: forces re-extraction

// android:attr names the -I framework-res.apk defines (newer AARs use some it lacks, e.g. lStar)
Set<String> fwAttrs = null
def frameworkAttrs = {
    if (fwAttrs == null) {
        def pr = new ProcessBuilder(aapt, 'dump', 'resources', frameworkRes.path).redirectErrorStream(true).start()
        String dump = pr.inputStream.getText('UTF-8'); pr.waitFor()
        fwAttrs = (dump =~ /android:attr\/(\w+)/).collect { it[1] } as Set
        if (fwAttrs.size() < 1000) fail("could not list attrs of ${frameworkRes}")
    }
    fwAttrs
}

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        Collections.list(zf.entries()).each { e ->
            File f = new File(dest, e.name)
            if (!f.canonicalPath.startsWith(dest.canonicalPath)) return
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { i -> f.withOutputStream { o -> o << i } }
        }
    }
}

// aapt 1 rejects a few things that aapt2 (Gradle) accepts; rewrite them in place.
def fixXml = { String dirName, String s, List aliases ->
    if (dirName.startsWith('values')) {
        s = s.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')          // aapt2-only <id/> tag
        s = s.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>') // re-typed android: attr
        s = s.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*\/>/, '<attr name="$1"/>')
        // aapt2 accepts a percentage in <dimen>; aapt 1 only as a fraction-format item
        s = s.replaceAll(/<dimen\s+name="([^"]+)">\s*([-\d.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        // styleable entries for framework attrs newer than framework-res (android:lStar, API 31): drop
        // them and remember S_android_X so R gets an alias to the library's own S_X index
        if (s.contains('<attr name="android:')) {
            s = s.replaceAll(/(?s)<declare-styleable\s+name="([^"]+)"\s*>(.*?)<\/declare-styleable>/) { all, name, body ->
                String nb = body.replaceAll(/\s*<attr\s+name="android:(\w+)"\s*\/>/) { a2, attr ->
                    if (frameworkAttrs().contains(attr)) return a2
                    aliases << "${name}|${attr}"; return ''
                }
                "<declare-styleable name=\"${name}\">${nb}</declare-styleable>"
            }
        }
    } else {
        s = s.replace('"@id/', '"@+id/')   // aapt 1 has no forward references to ids declared later
        s = s.replace('@navigation/', '@xml/')
    }
    s
}
def sanitizeTree = { File res, List aliases ->
    // aapt2-only <macro name="m">value</macro> (material 1.9+): inline @macro/m references, drop the macros
    def macros = [:]
    res.eachDirMatch(~/values.*/) { d -> d.eachFileMatch(~/.*\.xml/) { f ->
        String s = f.getText('UTF-8')
        if (!s.contains('<macro')) return
        (s =~ /<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
        f.write(s.replaceAll(/\s*<macro\s+name="[^"]+"\s*>[^<]*<\/macro>/, ''), 'UTF-8')
    } }
    if (macros) res.eachDir { d -> d.eachFileMatch(~/.*\.xml/) { f ->
        String s = f.getText('UTF-8')
        if (s.contains('@macro/')) f.write(s.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }, 'UTF-8')
    } }
    res.eachDir { d ->
        def v = (d.name =~ /-v(\d+)$/)
        if (v.find() && (v.group(1) as int) > frameworkApi) { d.deleteDir(); return }  // e.g. values-v31 -> @android:color/system_*
        d.eachFileMatch(~/.*\.xml/) { f ->
            String s = f.getText('UTF-8'); String t = fixXml(d.name, s, aliases)
            if (t != s) f.write(t, 'UTF-8')
        }
    }
}
def styleableAliases = [] as LinkedHashSet

// ---- 0. Jetifier for pre-AndroidX artifacts named in android.jetify (groupId:artifactId,...) ----
def jetifySet = (props.getProperty('android.jetify') ?: '').split(/[,\s]+/).findAll { it } as Set
def jetifier = null
def jetify = { File input, File output ->
    if (jetifier == null) {
        def cfg = com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig()
        // (config, reversed, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages, stripSignatures, dataBindingVersion)
        def companion = com.android.tools.build.jetifier.processor.Processor.getField('Companion').get(null) // Kotlin companion object
        jetifier = companion.createProcessor3(cfg, false, false, true, false, true, (String) null)
    }
    output.parentFile.mkdirs()
    jetifier.transform2([new com.android.tools.build.jetifier.processor.FileMapping(input, output)] as Set, true, false)
}

// ---- 1. AARs -> class path --------------------------------------------------------------------
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.extension = 'jar'; jarHandler.language = 'java'; jarHandler.addedToClasspath = true
def libs = []     // [pkg, res]
def extra = []
project.artifacts.each { a ->
    boolean doJetify = jetifySet.contains("${a.groupId}:${a.artifactId}".toString())
    if (doJetify && a.type != 'aar' && a.file?.name?.endsWith('.jar')) {   // plain jar: swap in a jetified copy
        File out = new File(target, "jetified/${a.groupId}/${a.file.name}")
        if (!out.isFile() || out.lastModified() < a.file.lastModified()) jetify(a.file, out)
        a.file = out
        return
    }
    if (a.type != 'aar' || a.file == null || !a.file.name.endsWith('.aar')) return
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}")
    File stamp = new File(dir, '.stamp')
    String key = "${a.file.absolutePath}|${a.file.length()}|${a.file.lastModified()}|jetify=${doJetify}|fix=${FIX_VERSION}|api=${frameworkApi}"
    File aliasFile = new File(dir, '.styleable-aliases')
    if (!stamp.isFile() || stamp.text != key) {
        dir.deleteDir(); dir.mkdirs()
        File src = a.file
        if (doJetify) { src = new File(target, "jetified/${a.groupId}/${a.file.name}"); jetify(a.file, src) }
        unzip(src, dir)
        def al = []
        File r = new File(dir, 'res'); if (r.isDirectory()) sanitizeTree(r, al)
        aliasFile.text = al.join('\n')
        stamp.text = key
    }
    if (aliasFile.isFile()) styleableAliases.addAll(aliasFile.readLines().findAll { it })
    File classes = new File(dir, 'classes.jar')
    if (classes.isFile()) { a.file = classes; a.artifactHandler = jarHandler }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def x = new DefaultArtifact(a.groupId, "${a.artifactId}__${j.name - '.jar'}", a.version, a.scope, 'jar', null, jarHandler)
        x.file = j; extra << x
    }
    File m = new File(dir, 'AndroidManifest.xml')
    def pm = (m.isFile() ? m.getText('UTF-8') : '') =~ /package\s*=\s*"([^"]+)"/
    String pkg = pm.find() ? pm.group(1) : null
    File r = new File(dir, 'res')
    File assetDir = new File(dir, "assets")
    libs << [pkg: pkg, res: (r.isDirectory() && r.list().length > 0) ? r : null, assets: assetDir.isDirectory() ? assetDir : null]
}
extra.each { project.artifacts.add(it) }

// ---- 2. app res (navigation/ -> xml/ since aapt 1 has no 'navigation' type) + aapt ---------------
File appRes = new File(androidOut, 'res')
appRes.deleteDir(); appRes.mkdirs()
def navNames = [] as Set
if (resDir.isDirectory()) resDir.eachDir { d ->
    boolean nav = d.name == 'navigation' || d.name.startsWith('navigation-')
    File od = new File(appRes, nav ? 'xml' + d.name.substring('navigation'.length()) : d.name)
    od.mkdirs()
    d.eachFile { f ->
        File of = new File(od, f.name)
        if (of.exists()) fail("res name clash after navigation->xml mapping: ${f}")
        if (f.name.endsWith('.xml')) {
            def al = []
            of.write(fixXml(d.name, f.getText('UTF-8'), al), 'UTF-8')
            styleableAliases.addAll(al)
        } else of.bytes = f.bytes
        if (nav) navNames << (f.name - ~/\..*$/)
    }
}
rOut.deleteDir(); rOut.mkdirs(); androidOut.mkdirs()
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes.path, '-J', rOut.path, '-F', apk.path]
if (appRes.list().length > 0) cmd += ['-S', appRes.path]
libs.findAll { it.res }.each { cmd += ['-S', it.res.path] }
// aapt 1 takes one -A: the app's assets and the AARs' (e.g. libphonenumber's metadata) merged
File mergedAssets = new File(androidOut, 'assets'); mergedAssets.deleteDir()
([assetsDir] + libs.collect { it.assets }.findAll { it }).findAll { it.isDirectory() }.each { d ->
    d.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        File of = new File(mergedAssets, d.toPath().relativize(f.toPath()).toString())
        if (!of.exists()) { of.parentFile.mkdirs(); of.bytes = f.bytes }
    }
}
if (mergedAssets.isDirectory()) cmd += ['-A', mergedAssets.path]
new File(androidOut, 'aapt-command.txt').text = cmd.join(' ')
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
String out = proc.inputStream.getText('UTF-8')
if (proc.waitFor() != 0) fail("aapt failed:\n${out}")
if (out.trim()) log.info(out.trim())

// ---- 3. R classes ------------------------------------------------------------------------------
File appR = new File(rOut, appPkg.replace('.', '/') + '/R.java')
String r = appR.getText('UTF-8').replace('public static final class ', 'public static class ')
def types = (r =~ /public static class (\w+)/).collect { it[1] }
if (styleableAliases) {   // e.g. ColorStateListItem_android_lStar -> ColorStateListItem_lStar
    String extraFields = styleableAliases.collect { String sa ->
        def (sty, attr) = sa.split('\\|') as List
        String own = "${sty}_${attr}"
        if (!(r =~ /int ${own}\s*=/).find()) fail("styleable ${sty} uses android:${attr}, which ${frameworkRes.name} lacks, and has no ${attr} of its own to alias")
        "        public static final int ${sty}_android_${attr} = ${own};\n"
    }.unique().join('')
    int i = r.indexOf('\n    }', r.indexOf('public static class styleable {')) + 1   // end of R.styleable
    r = r.substring(0, i) + extraFields + r.substring(i)
    log.info("android: framework attrs missing from ${frameworkRes.name}, aliased in R.styleable: ${styleableAliases.join(', ')}")
}
if (navNames) {
    String navClass = '    public static class navigation {\n' +
        navNames.collect { "        public static final int ${it} = xml.${it};\n" }.join('') + '    }\n'
    r = r.substring(0, r.lastIndexOf('}')) + navClass + '}\n'
}
appR.write(r, 'UTF-8')
libs.collect { it.pkg }.findAll { it && it != appPkg }.unique().each { pkg ->
    File f = new File(rOut, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
    f.write("package ${pkg};\n\n/** Generated by build/android.groovy: ids come from ${appPkg}.R */\npublic final class R {\n    private R() {}\n" +
            types.collect { "    public static class ${it} extends ${appPkg}.R.${it} {}\n" }.join('') + '}\n', 'UTF-8')
}
project.addCompileSourceRoot(rOut.path)

// ---- 4. Robolectric build-system properties -------------------------------------------------------
File tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
def p = new Properties()
p.setProperty('android_merged_manifest', manifest.absolutePath)
p.setProperty('android_resource_apk', apk.absolutePath)
p.setProperty('android_custom_package', appPkg)
tc.withWriter('UTF-8') { w -> p.store(w, 'generated by build/android.groovy') }
log.info("android: ${libs.size()} AARs on class path, ${libs.count { it.res }} res dirs linked, R for ${appPkg} + ${libs.collect { it.pkg }.findAll { it && it != appPkg }.unique().size()} library packages")

// ---- 5. sources: src/main/java less build/held-out.txt (paths relative to the app package; a folder holds out all below it) ----
File srcMain = new File(base, 'src/main/java')
File appSrc = new File(target, 'app-src')
def heldOut = new File(base, 'build/held-out.txt').readLines()*.trim().findAll { it && !it.startsWith('#') }
appSrc.deleteDir(); appSrc.mkdirs()
int kept = 0
srcMain.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = srcMain.toPath().relativize(f.toPath()).toString()
    String inApp = rel - 'tech/jalvilia/goodwork/app/'
    if (heldOut.any { inApp == it || inApp.startsWith(it.endsWith('/') ? it : it + '/') }) return
    File of = new File(appSrc, rel); of.parentFile.mkdirs(); of.bytes = f.bytes; kept++
}
project.compileSourceRoots.remove(srcMain.path)
project.addCompileSourceRoot(appSrc.path)
project.addCompileSourceRoot(new File(base, 'stubs').path)
log.info("android: ${kept} source files compiled, ${heldOut.size()} entries held out (build/held-out.txt)")
