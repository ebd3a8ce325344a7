// Starts a mod in the stand-in game as Fabric Loader would: fabric.mod.json, its mixins, its "main" entrypoints.
package launcher;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.ModInitializer;

public class FabricLauncher {
    public static String start() throws Exception {
        JsonObject mod = Game.resources("fabric.mod.json").get(0);
        String id = mod.get("id").getAsString();
        Game.start(id, mod.getAsJsonArray("mixins").asList().stream().map(JsonElement::getAsString).toList());
        for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        return id;
    }

    public static void main(String[] args) throws Exception {
        Game.report(start());
    }
}
