// The stand-in game's start, shared by both launchers: registries, loot function bootstrap, the mods' mixins, mining.
package launcher;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class Game {
    public static final Set<String> MODS = new HashSet<>(Set.of("minecraft"));
    private static final TagKey<Block> MINEABLE_WITH_PICKAXE =
            TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("mineable/pickaxe"));

    public static void start(String modId, List<String> mixinConfigs) throws IOException, ReflectiveOperationException {
        MODS.add(modId);
        Object returned = LootItemFunctions.bootstrap(BuiltInRegistries.LOOT_FUNCTION_TYPE);
        // Mixins are not woven into bytecode here: only @Inject handlers at the return of
        // LootItemFunctions.bootstrap run, once each, by reflection. The Mixin library instead
        // rewrites the target class.
        for (String config : mixinConfigs) {
            JsonObject json = resources(config).get(0);
            for (JsonElement name : json.getAsJsonArray("mixins")) {
                String mixin = json.get("package").getAsString() + "." + name.getAsString();
                if (!mixinTargets(mixin).contains(Type.getType(LootItemFunctions.class))) {
                    continue;
                }
                for (Method handler : Class.forName(mixin).getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    if (inject != null && List.of(inject.method()).contains("bootstrap") && inject.at()[0].value().equals("RETURN")) {
                        handler.setAccessible(true);
                        handler.invoke(null, BuiltInRegistries.LOOT_FUNCTION_TYPE, new CallbackInfoReturnable<>("bootstrap", false, returned));
                    }
                }
            }
        }
    }

    // @Mixin is kept in the class file only.
    @SuppressWarnings("unchecked")
    private static List<Type> mixinTargets(String mixin) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = Game.class.getClassLoader().getResourceAsStream(mixin.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (annotation.desc.equals(Type.getDescriptor(Mixin.class))) {
                return (List<Type>) annotation.values.get(annotation.values.indexOf("value") + 1);
            }
        }
        return List.of();
    }

    public static List<JsonObject> resources(String path) {
        List<JsonObject> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(Game.class.getClassLoader().getResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    found.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }

    // Mines with a pickaxe.
    public static List<ItemStack> mine(Block block) {
        Holder<Block> holder = BuiltInRegistries.BLOCK.wrapAsHolder(block);
        HolderSet.Named<Block> mineable = BuiltInRegistries.BLOCK.get(MINEABLE_WITH_PICKAXE).orElseThrow();
        // Only the pickaxe tag is checked here, not the tool tier, unlike Minecraft, where some
        // blocks need a better pickaxe. If the pickaxe tag is unbound, a block that needs a tool
        // drops nothing.
        if (block.requiresCorrectToolForDrops() && !(mineable.isBound() && mineable.contains(holder))) {
            return List.of();
        }
        Identifier id = Identifier.parse(holder.getRegisteredName());
        return LootTable.load(Identifier.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath()))
                .getRandomItems(new LootContext(new ServerLevel(), RandomSource.create()));
    }

    public static void report(String modId) {
        for (Registry<?> registry : Registry.REGISTRIES.values()) {
            registry.listElements().filter(entry -> entry.id().getNamespace().equals(modId))
                    .forEach(entry -> System.out.println(registry.key().location().getPath() + " " + entry.id()));
        }
        BuiltInRegistries.BLOCK.listElements().filter(entry -> entry.id().getNamespace().equals(modId))
                .forEach(entry -> System.out.println("mined " + entry.id() + ": " + mine(entry.value())));
    }
}
