/*
 * Concatenates arrays into one new array that a caller-supplied builder creates from the total
 * length, so generic arrays need no reflection.
 */
package com.ixnotec.vlib.util;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.logic.lambda.Function1a;

import java.util.Objects;

public class ArrayUtil {

    /**
     * Sums all input lengths, calls the builder once, then copies each array in argument order;
     * {a,b} and {c} give a builder call with 3 and {a,b,c}.
     */
    public static <T> T[] combineArrays(Function1a<Integer, T[]> arrayBuilder, T[]... all) {
        Objects.requireNonNull(arrayBuilder);
        int totalSize = 0;

        for (T[] ts : all) {
            totalSize += ts.length;
        }

        T[] returnArray = arrayBuilder.execute(totalSize);
        int i = 0;

        for (T[] t : all) {
            for (int j = 0; j < t.length; j++) {
                returnArray[i] = t[j];
                i++;
            }
        }

        return returnArray;
    }

    /**
     * Copies array first, then the varargs values; {a} plus b, c gives a builder call with 2 and
     * {a,b,c}.
     */
    public static <T> T[] combineValues(@NotNull Function1a<Integer, T[]> arrayBuilder, @NotNull T[] array, T... values) {
        Objects.requireNonNull(arrayBuilder);
        Objects.requireNonNull(array);

        int totalSize = array.length + values.length;
        T[] returnArray = arrayBuilder.execute(totalSize);
        int i = 0;

        for (int j = 0; j < array.length; j++) {
            returnArray[i] = array[j];
            i++;
        }

        for (int j = 0; j < values.length; j++) {
            returnArray[i] = values[j];
            i++;
        }

        return returnArray;
    }
}
