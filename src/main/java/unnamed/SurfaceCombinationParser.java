/*
 * Parses a text setting into a list of extra camera surface combinations. The input is split on
 * '|' into groups. Each group that matches SURFACE_PATTERN may carry a 'name=' camera prefix and
 * lists comma-separated 'TYPE:SIZE' pairs, each turned into a surface spec with the default
 * option. A group is kept only if every pair parses; bad groups are logged under the CXCP tag and
 * dropped. The quirk field is looked up from the component locator when the object is created.
 */
package unnamed;
import kotlin.text.StringsKt;

import android.util.Log;

import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class SurfaceCombinationParser {
    /**
     * Accepts an optional alphanumeric name followed by '=', then one or more word:word pairs
     * separated by commas with optional whitespace after each comma; for example, 'cam0=a:b, c:d'
     * matches while 'a:b:c' does not.
     */
    public static final RegexPattern SURFACE_PATTERN = new RegexPattern("^(([a-zA-Z0-9]+)=)?([a-zA-Z0-9_]+:[a-zA-Z0-9_]+)(,\\s*[a-zA-Z0-9_]+:[a-zA-Z0-9_]+)*$");
    public final List surfaceCombinations;

    public final ExtraSupportedSurfaceCombinationsQuirk extraCombinationsQuirk = (ExtraSupportedSurfaceCombinationsQuirk) ComponentLocator.getInstance().get(ExtraSupportedSurfaceCombinationsQuirk.class);

    public SurfaceCombinationParser(String str) {
        List combinations;
        String[] separators = {"|"};
        // A null or empty string gives the shared empty list without any parsing.
        if (str == null || str.length() == 0) {
            combinations = EmptyItems.INSTANCE;
        } else {
            List<String> groups = StringUtils.split(str, separators, 6);
            ArrayList groupStrings = new ArrayList(CollectionUtils.sizeOrDefault(groups, 10));
            Iterator mutableIter = groups.iterator();
            while (mutableIter.hasNext()) {
                // Each group is trimmed and blank groups are then dropped, so 'x:y || ' leaves the
                // single group 'x:y'.
                groupStrings.add(StringsKt.trim((CharSequence) (String) mutableIter.next()).toString());
            }
            ArrayList validGroupStrings = new ArrayList();
            for (Object obj : groupStrings) {
                if (((String) obj).length() > 0) {
                    validGroupStrings.add(obj);
                }
            }
            ArrayList parsedCombinations = new ArrayList();
            Iterator groupIter = validGroupStrings.iterator();
            while (true) {
                if (!groupIter.hasNext()) {
                    break;
                }
                String group = (String) groupIter.next();
                CameraSurfaceCombination result = null;
                // A group that fails the pattern yields no combination and is logged as invalid
                // when error logging is enabled.
                if (SURFACE_PATTERN.matches2(group)) {
                    String name = null;
                    String combinationSpec = group;
                    // The pattern allows at most one '=', so the text before it becomes the camera
                    // name and the rest the spec; without '=' the name stays null.
                    if (StringsKt.contains(group, "=", false)) {
                        List<String> split = StringUtils.split(group, new String[]{"="}, 2);
                        name = StringsKt.trim((CharSequence) split.get(0)).toString();
                        combinationSpec = StringsKt.trim((CharSequence) split.get(1)).toString();
                    }
                    // Pairs are split on commas, trimmed, and blank ones dropped before parsing.
                    List<String> tokens = StringUtils.split(combinationSpec, new String[]{","}, 6);
                    ArrayList tokenStrings = new ArrayList(CollectionUtils.sizeOrDefault(tokens, 10));
                    Iterator it = tokens.iterator();
                    while (it.hasNext()) {
                        tokenStrings.add(StringsKt.trim((CharSequence) (String) it.next()).toString());
                    }
                    ArrayList validTokens = new ArrayList();
                    Iterator tokenIter = tokenStrings.iterator();
                    while (tokenIter.hasNext()) {
                        Object token = tokenIter.next();
                        if (((String) token).length() > 0) {
                            validTokens.add(token);
                        }
                    }
                    ArrayList configStrings = new ArrayList(CollectionUtils.sizeOrDefault(validTokens, 10));
                    // a single invalid config discards the whole combination
                    boolean parsedAll = true;
                    Iterator configIter = validTokens.iterator();
                    while (true) {
                        if (!configIter.hasNext()) {
                            break;
                        }
                        SurfaceSpec config = null;
                        String configStr = (String) configIter.next();
                        List<String> parts = StringUtils.split(configStr, new String[]{":"}, 6);
                        // A pair that does not split into exactly two parts around ':' is logged
                        // and leaves config null.
                        if (parts.size() != 2) {
                            if (Logger2.isLoggable(6, "CXCP")) {
                                Log.e("CXCP", UrlBuilder.concat("Invalid surface config format '", configStr, "' in '", group, "'."));
                            }
                        } else {
                            try {
                                String prefix = StringsKt.trim((CharSequence) (String) parts.get(0)).toString();
                                Locale locale = Locale.US;
                                // Both parts are upper-cased with Locale.US so the enum lookup
                                // does not depend on the device locale, such as a Turkish dotless
                                // i; an unknown name makes valueOf throw IllegalArgumentException,
                                // which is caught below.
                                SurfaceType format = SurfaceType.valueOf(prefix.toUpperCase(locale));
                                SurfaceSize size = SurfaceSize.valueOf(StringsKt.trim((CharSequence) (String) parts.get(1)).toString().toUpperCase(locale));
                                SurfaceSpecOption defaultOption = SurfaceSpec.DEFAULT_OPTION;
                                config = ChecksComparator.createSpec(format, size, SurfaceSpec.DEFAULT_OPTION);
                            } catch (Exception e) {
                                if (Logger2.isLoggable(6, "CXCP")) {
                                    // The error log lists the valid type and size names alongside
                                    // the bad pair.
                                    NameList sizes = SurfaceSize.sizeNames;
                                    Log.e("CXCP",
                                            Strings.concatBuilder("Failed to parse config '", configStr, "' in '", group, "'. Valid types: ")
                                            .append(SurfaceType.typeNames).append(", Valid sizes: ").append(sizes).toString(), e);
                                }
                            }
                        }
                        // Config stays null both for a wrong part count and for a caught
                        // exception, so this single check covers both failures.
                        if (config == null) {
                            parsedAll = false;
                            break;
                        }
                        configStrings.add(config);
                    }
                    // An empty spec list also yields no combination.
                    if (parsedAll && !configStrings.isEmpty()) {
                        SurfaceSpecGroup surfaceConfigs = new SurfaceSpecGroup();
                        Iterator cfgIter = configStrings.iterator();
                        while (cfgIter.hasNext()) {
                            surfaceConfigs.add((SurfaceSpec) cfgIter.next());
                        }
                        if (Logger2.isLoggable(4, "CXCP")) {
                            // The info log names the camera only when a name prefix was given.
                            String cameraMsg = name != null ? " for camera " + name : "";
                            Log.i("CXCP", "Parsed extra surface combination '" + combinationSpec + "'" + cameraMsg);
                        }
                        result = new CameraSurfaceCombination(name, surfaceConfigs);
                    } else {
                        result = null;
                    }
                } else if (Logger2.isLoggable(6, "CXCP")) {
                    Log.e("CXCP", "Invalid surface combination format: '" + group + "'");
                }
                // Only successful groups are kept, in their input order.
                if (result != null) {
                    parsedCombinations.add(result);
                }
            }
            combinations = parsedCombinations;
        }
        surfaceCombinations = combinations;
    }
}
