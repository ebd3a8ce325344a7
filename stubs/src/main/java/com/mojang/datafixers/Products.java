// Stand-in for Mojang's Products: the fields of a record codec, gathered and then applied to a constructor.
package com.mojang.datafixers;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface Products {
    record P1<O, T1>(RecordCodecBuilder<O, T1> t1) {
        public <T2, T3> P3<O, T1, T2, T3> and(P2<O, T2, T3> rest) {
            return new P3<>(t1, rest.t1(), rest.t2());
        }
    }

    record P2<O, T1, T2>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
    }

    record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
        /**
         * Ignores instance; in DataFixerUpper the instance is the applicative that combines
         * fields.
         */
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function3<T1, T2, T3, R> function) {
            return json -> function.apply(t1.decode(json), t2.decode(json), t3.decode(json));
        }
    }

    interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }
}
