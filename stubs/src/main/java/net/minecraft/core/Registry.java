// Stand-in for Minecraft's registries: entries by id in the order they were registered, and named tags.
package net.minecraft.core;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import launcher.Game;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

public class Registry<T> {
    public static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new LinkedHashMap<>();
    private final ResourceKey<Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new HashMap<>();

    public Registry(ResourceKey<Registry<T>> key) {
        this.key = key;
        REGISTRIES.put(key, this);
    }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        registerForHolder(registry, id, value);
        return value;
    }

    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        Holder.Reference<T> reference = new Holder.Reference<>(id, value);
        if (registry.byId.putIfAbsent(id, reference) != null) {
            throw new IllegalStateException("Duplicate id " + id + " in registry " + registry.key.location());
        }
        registry.byValue.put(value, reference);
        return reference;
    }

    public ResourceKey<Registry<T>> key() {
        return key;
    }

    public Optional<Holder.Reference<T>> get(Identifier id) {
        return Optional.ofNullable(byId.get(id));
    }

    /**
     * Gives null for an unregistered value here; Minecraft's wrapAsHolder returns a direct holder
     * instead.
     */
    public Holder<T> wrapAsHolder(T value) {
        return byValue.get(value);
    }

    public Stream<Holder.Reference<T>> listElements() {
        return byId.values().stream();
    }

    public Optional<Holder.Reference<T>> getRandom(RandomSource random) {
        List<Holder.Reference<T>> entries = listElements().toList();
        return entries.isEmpty() ? Optional.empty() : Optional.of(entries.get(random.nextInt(entries.size())));
    }

    // Binds a tag to what data/<namespace>/tags/<registry>/<path>.json lists; with no such file it stays unbound.
    public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        // Here the result is always present, and a tag with no file stays unbound; Minecraft gives
        // empty for an unknown tag. A "#" entry in values fails here, because it is parsed as a
        // plain id.
        return Optional.of(tags.computeIfAbsent(tag, t -> {
            HolderSet.Named<T> set = new HolderSet.Named<>();
            List<JsonObject> files = Game.resources("data/" + t.location().getNamespace() + "/tags/"
                    + key.location().getPath() + "/" + t.location().getPath() + ".json");
            if (!files.isEmpty()) {
                set.bind(files.stream().flatMap(file -> file.getAsJsonArray("values").asList().stream())
                        .<Holder<T>>map(id -> get(Identifier.parse(id.getAsString())).orElseThrow()).toList());
            }
            return set;
        }));
    }
}
