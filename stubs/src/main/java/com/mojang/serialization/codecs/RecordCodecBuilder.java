// Stand-in for Mojang's RecordCodecBuilder: one field of a record being decoded.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public interface RecordCodecBuilder<O, F> {
    F decode(JsonObject json);

    static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>())::decode;
    }

    final class Instance<O> {
        /**
         * Only a two-field group exists here; Mojang's Instance has overloads for many more
         * fields.
         */
        public <T1, T2> Products.P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            return new Products.P2<>(t1, t2);
        }
    }
}
