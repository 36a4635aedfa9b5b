// Stand-in for Minecraft's server start with Fabric Loader's part: runs each fabric.mod.json's main entrypoints.
package net.minecraft.server;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ModInitializer;
import net.minecraft.core.registries.BuiltInRegistries;

public class Main {
    private static boolean modsInitialized;

    public static void main(String[] args) throws Exception {
        start();
        BuiltInRegistries.ITEM.keySet().forEach(id -> System.out.println("item " + id));
        BuiltInRegistries.BLOCK.keySet().forEach(id -> System.out.println("block " + id));
    }

    /** Initializes the mods once per JVM, since registries are global, and returns a new server with fresh levels. */
    public static synchronized MinecraftServer start() throws Exception {
        if (!modsInitialized) {
            modsInitialized = true;
            for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                    // Object-form entrypoints fail here; Fabric Loader accepts them.
                    for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                        ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
                    }
                }
            }
        }
        return new MinecraftServer();
    }
}
