// Starts a mod in the stand-in game as NeoForge would: neoforge.mods.toml (mod id, mixin config), its @Mod class, RegisterEvent.
package launcher;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.RegisterEvent;

public class NeoForgeLauncher {
    private static String modId;

    public static IEventBus start() throws Exception {
        URL url = Game.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        // Properties does not parse TOML: it keeps the last value for each key, and the quotes are
        // stripped by hand below.
        Properties toml = new Properties();
        try (InputStream in = url.openStream()) {
            toml.load(in);
        }
        modId = toml.getProperty("modId").replace("\"", "");
        Game.start(modId, List.of(toml.getProperty("config").replace("\"", "")));
        IEventBus bus = BusBuilder.builder().build();
        Path classes = Path.of(url.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = classes.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, Game.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    // Only a constructor that takes just an IEventBus is tried here; NeoForge also
                    // accepts constructors that take a ModContainer or Dist.
                    type.getConstructor(IEventBus.class).newInstance(bus);
                }
            }
        }
        return bus;
    }

    public static void register(IEventBus bus) {
        bus.post(new RegisterEvent(BuiltInRegistries.BLOCK));
        bus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        for (Registry<?> registry : List.copyOf(Registry.REGISTRIES.values())) {
            if (registry != BuiltInRegistries.BLOCK && registry != BuiltInRegistries.ITEM) {
                bus.post(new RegisterEvent(registry));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        register(start());
        Game.report(modId);
    }
}
