// Build helper run by exec-maven-plugin as `java tools/AarPrep.java key=value ...` (JDK 11+ single-file
// launch; no compilation step, no extra dependencies, nothing arch-specific).
//
// 1. Unpacks every AAR that Maven resolved (the lists come from dependency:build-classpath with
//    includeTypes=aar, in declaration order) into target/aar/<name>/.
// 2. Copies the classes of each AAR (classes.jar and libs/*.jar) into target/classes (main AARs) or
//    target/test-classes (test-only AARs): Maven never puts an AAR on a class path, but it always puts
//    these two folders there, for kotlinc, javac, surefire and Robolectric alike.
// 3. Runs aapt (v1) once over the app's res/ and every AAR's res/ (first -S wins, app first), with
//    --auto-add-overlay and --extra-packages, so R.java is generated for the app and for every library
//    package with the same ids, and writes the resources apk (.ap_) with the merged assets in it.
// 4. Writes com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
  static Map<String, String> a = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String s : args) {
      int i = s.indexOf('=');
      a.put(s.substring(0, i), s.substring(i + 1));
    }
    Path work = Paths.get(a.get("work"));
    stripApi30 = Boolean.parseBoolean(a.getOrDefault("stripApi30", "false"));
    Path classes = Paths.get(a.get("classes"));
    Path testClasses = Paths.get(a.get("testClasses"));
    List<Path> mainAars = readList(a.get("mainList"));
    List<Path> allAars = readList(a.get("testList"));
    Files.createDirectories(work);

    // --- 1+2: unpack, copy classes ---
    Set<Path> mainSet = new HashSet<>(mainAars);
    List<Path> unpackedMain = new ArrayList<>();
    for (Path aar : allAars) {
      boolean isMain = mainSet.contains(aar);
      Path dir = work.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
      unzipIfStale(aar, dir);
      Path dest = isMain ? classes : testClasses;
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      Path libs = dir.resolve("libs");
      if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
        s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
      }
      for (Path jar : jars) copyClasses(jar, dest);
      if (isMain) unpackedMain.add(dir);
    }

    // --- 3: aapt ---
    String appPkg = a.get("package");
    Path gen = Paths.get(a.get("gen"));
    Path apk = Paths.get(a.get("apk"));
    Path mergedAssets = work.resolve("merged-assets");
    deleteTree(gen);
    deleteTree(mergedAssets);
    Files.createDirectories(gen);
    Files.createDirectories(mergedAssets);
    Files.createDirectories(apk.getParent());

    List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "-M", a.get("manifest"),
        "-I", a.get("framework"), "-J", gen.toString(), "-F", apk.toString(),
        "--min-sdk-version", a.getOrDefault("minSdk", "21"),
        "--target-sdk-version", a.getOrDefault("targetSdk", "29")));
    Path appRes = Paths.get(a.get("res"));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    LinkedHashSet<String> extra = new LinkedHashSet<>();
    // assets: the app's win over the libraries', earlier libraries over later ones
    Path appAssets = Paths.get(a.get("assets"));
    if (Files.isDirectory(appAssets)) copyTree(appAssets, mergedAssets);
    for (Path dir : unpackedMain) {
      Path res = dir.resolve("res");
      if (Files.isDirectory(res) && hasFiles(res)) {
        cmd.add("-S"); cmd.add(res.toString());
        String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
        if (pkg != null && !pkg.equals(appPkg)) extra.add(pkg);
      }
      if (Files.isDirectory(dir.resolve("assets"))) copyTree(dir.resolve("assets"), mergedAssets);
    }
    for (String pkg : a.getOrDefault("extraPackages", "").split(":")) if (!pkg.isBlank()) extra.add(pkg);
    if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
    if (hasFiles(mergedAssets)) { cmd.add("-A"); cmd.add(mergedAssets.toString()); }
    Files.write(work.resolve("aapt-command.txt"), List.of(String.join(" \\\n  ", cmd)));
    System.out.println("[AarPrep] " + unpackedMain.size() + " main AARs, " + (allAars.size() - unpackedMain.size())
        + " test-only AARs, " + extra.size() + " library R packages; running aapt");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    int rc = p.waitFor();
    if (!out.isBlank()) System.out.print(out);
    if (rc != 0) throw new RuntimeException("aapt failed with exit code " + rc + " (command in " + work.resolve("aapt-command.txt") + ")");

    if (stripApi30) try (Stream<Path> rs = Files.walk(gen)) {
      for (Path r : rs.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
        String x = Files.readString(r);
        String y = x.replaceAll("(public static (final )?int ColorStateListItem_lStar\\s*=\\s*(\\d+);)",
            "$1\n        public static $2int ColorStateListItem_android_lStar = $3;");
        if (!y.equals(x)) Files.writeString(r, y);
      }
    }

    // --- 4: Robolectric's build-system properties: 4.18.1 reads exactly these three keys
    //     (android_merged_assets/android_merged_resources are not read; assets go into the .ap_ via -A) ---
    Path cfg = Paths.get(a.get("testConfig"));
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", Paths.get(a.get("manifest")).toAbsolutePath().toString());
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPkg);
    try (OutputStream os = Files.newOutputStream(cfg)) { props.store(os, "written by tools/AarPrep.java"); }
  }

  static List<Path> readList(String file) throws IOException {
    String s = Files.readString(Paths.get(file)).trim();
    if (s.isEmpty()) return List.of();
    return Arrays.stream(s.split(File.pathSeparator)).map(String::trim).filter(x -> !x.isEmpty())
        .map(Paths::get).collect(Collectors.toList());
  }

  static void unzipIfStale(Path zip, Path dir) throws IOException {
    Path stamp = dir.resolve(stripApi30 ? ".unpacked-strip30" : ".unpacked");
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(zip)) >= 0) return;
    deleteTree(dir);
    Files.createDirectories(dir);
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        Path t = dir.resolve(e.getName()).normalize();
        if (!t.startsWith(dir)) continue;
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    sanitizeRes(dir.resolve("res"));
    Files.write(stamp, new byte[0]);
  }

  // aapt2-isms that aapt v1 rejects, rewritten in the unpacked copy (never in ~/.m2):
  //  - <id name="x"/>                    -> <item type="id" name="x"/>   ("Found tag id where item is expected")
  //  - <attr name="android:x" format=".."/> inside a styleable -> format dropped
  //                                         ("Attribute "android:x" has already been defined")
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\b[^>]*name=\"android:[^\"]+\"[^>]*>");
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
  //  - <dimen name="x">30%</dimen>       -> <item name="x" type="dimen" format="fraction">30%</item>
  //                                         ("Fraction types not allowed")
  static final Pattern PCT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([0-9.]+%p?)\\s*</dimen>");
  static int fixes = 0;
  // stripApi30=true (pom property aapt.stripApi30): also make libraries built for API 31+ compile
  // (androidx.core >= 1.7.0 and what needs it): drop their res/*-v30.. dirs (framework 29 lacks what they
  // reference, e.g. @android:color/system_neutral1_1000), strip android:lStar from styleables and color
  // XML, and alias R.styleable.ColorStateListItem_android_lStar to ColorStateListItem_lStar afterwards.
  static boolean stripApi30 = false;

  static void sanitizeRes(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    if (stripApi30) try (Stream<Path> s = Files.list(res)) {
      for (Path d : s.collect(Collectors.toList())) {
        Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(d.getFileName().toString());
        if (v.find() && Integer.parseInt(v.group(1)) >= 30) deleteTree(d);
      }
    }
    // - "@id/x" used before "@+id/x" is declared (forward reference, e.g. Material's layouts)
    //   -> "@+id/x"  ("No resource found that matches the given name")
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) {
      xmls = s.filter(f -> f.toString().endsWith(".xml") && !f.getParent().getFileName().toString().startsWith("values"))
          .collect(Collectors.toList());
    }
    for (Path f : xmls) {
      String x = Files.readString(f);
      String y = x.replace("\"@id/", "\"@+id/");
      if (stripApi30) y = y.replaceAll("android:lStar=\"[^\"]*\"", "");
      if (!y.equals(x)) { Files.writeString(f, y); fixes++; }
    }
    List<Path> files;
    try (Stream<Path> s = Files.list(res)) {
      files = s.filter(d -> d.getFileName().toString().startsWith("values")).flatMap(d -> {
        try (Stream<Path> ls = Files.list(d)) { return ls.collect(Collectors.toList()).stream(); } catch (IOException e) { throw new UncheckedIOException(e); }
      }).filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    for (Path f : files) {
      String x = Files.readString(f), y = x;
      if (stripApi30) y = y.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
      y = ID_TAG.matcher(y).replaceAll("<item type=\"id\" name=\"$1\"/>");
      y = PCT_DIMEN.matcher(y).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      Matcher m = ANDROID_ATTR.matcher(y);
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(FORMAT.matcher(m.group()).replaceAll("")));
      m.appendTail(sb);
      y = sb.toString();
      if (!y.equals(x)) { Files.writeString(f, y); fixes++; System.out.println("[AarPrep] rewrote for aapt v1: " + res.getParent().getFileName() + "/" + res.relativize(f)); }
    }
  }

  static void copyClasses(Path jar, Path dest) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
            || n.endsWith("module-info.class")) continue;
        Path t = dest.resolve(n).normalize();
        if (!t.startsWith(dest)) continue;
        Files.createDirectories(t.getParent());
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static boolean hasFiles(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return false;
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t);
        else if (!Files.exists(t)) Files.copy(p, t);
      }
    }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
