// Stand-in for Mojang's Codec: decodes a value from Gson JSON (no encoding).
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Boolean> BOOL = JsonElement::getAsBoolean;

    A decode(JsonElement json);

    /**
     * Ignores from, as this stub only decodes; Mojang's xmap encodes with it.
     */
    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return json -> to.apply(decode(json));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return json -> json.has(name) ? Optional.of(decode(json.get(name))) : Optional.empty();
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return json -> optionalFieldOf(name).decode(json).orElse(defaultValue);
    }
}
