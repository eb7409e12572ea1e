// Stand-in for Minecraft's Language: the en_us translations of the loaded mods; a key without one shows as itself.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    /**
     * Only each mod's en_us.json is read, whatever language is selected, and a later mod
     * overwrites an earlier mod's keys.
     */
    public static void load(Collection<String> modIds) {
        TRANSLATIONS.clear();
        for (String modId : modIds) {
            InputStream in = Language.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json");
            if (in == null) {
                continue;
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                TRANSLATIONS.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static String get(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }
}
