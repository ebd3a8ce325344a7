// Stand-in for Minecraft's RegistryCodecs: reads "#namespace:path" as that registry's named tag.
package net.minecraft.core.registries.codec;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class RegistryCodecs {
    public static <E> Codec<HolderSet<E>> holderSet(ResourceKey<Registry<E>> registry) {
        return json -> {
            String tag = json.getAsString();
            // Only a "#tag" string is read here; Minecraft's holderSet also takes an id or an id
            // list.
            if (!tag.startsWith("#")) {
                throw new IllegalArgumentException("Not a tag: " + tag);
            }
            TagKey<E> key = TagKey.create(registry, Identifier.parse(tag.substring(1)));
            return new RegistryAccess().lookupOrThrow(registry).get(key).orElseThrow();
        };
    }
}
