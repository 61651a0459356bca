package com.ixnotec.vlibmc.data;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import host.mixin.MixinClassLoader;
import host.mixin.MixinHost;
import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

/**
 * Runs the data jobs (jobs.DataJobs) with the library's classes loaded through the mixin host, so
 * that the test mixins hand the tests' loader parts to VLibMC as a loader's mixins do.
 */
public class DataTest {

    public static final MixinClassLoader LOADER = MixinHost.start("server", List.of("valkyrielib-data-test.mixins.json"));

    @TestFactory
    Stream<DynamicTest> dataJobs() throws ClassNotFoundException {
        Class<?> jobs = Class.forName("com.ixnotec.vlibmc.data.jobs.DataJobs", false, LOADER);
        return Arrays.stream(jobs.getDeclaredMethods())
                .filter(m -> Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers()))
                .sorted(Comparator.comparing(Method::getName))
                .map(m -> DynamicTest.dynamicTest(m.getName(), () -> {
                    try {
                        m.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
    }
}
