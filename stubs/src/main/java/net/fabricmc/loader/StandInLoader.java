// Stand-in for Fabric Loader and Mixin, not the real ones: reads fabric.mod.json, checks and records
// the mod's @Inject(at = @At("TAIL")) handlers, merges its mixins' other public methods into their
// targets, and creates and starts each main entrypoint.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.api.ModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class StandInLoader {
    private static final Map<String, List<Method>> TAIL_HANDLERS = new HashMap<>();
    private static final Map<String, Method> MERGED = new HashMap<>();
    private static String loaded;

    private StandInLoader() {
    }

    /** Loads the mod once; returns the line that says so. */
    public static synchronized String load() throws Exception {
        if (loaded == null) {
            JsonObject mod = read("fabric.mod.json").getAsJsonObject();
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                applyMixins(read(config.getAsString()).getAsJsonObject());
            }
            // Each main entrypoint must be a plain class-name string. Fabric Loader also accepts
            // an object form with an adapter, which fails here.
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
            }
            loaded = "loaded " + mod.get("id").getAsString() + " " + mod.get("version").getAsString();
        }
        return loaded;
    }

    /** Calls a static target method, then the handlers injected at its tail. */
    public static void invoke(Class<?> target, String method, Object... args) throws Exception {
        targetMethod(target, method).invoke(null, args);
        Object[] withCallback = Arrays.copyOf(args, args.length + 1);
        // Always built as non-cancellable; Mixin makes it cancellable when the @Inject asks for
        // that.
        withCallback[args.length] = new CallbackInfo(method, false);
        for (Method handler : TAIL_HANDLERS.getOrDefault(target.getName() + "." + method, List.of())) {
            handler.invoke(null, withCallback);
        }
    }

    /** What the mixin method merged under this name into the object's class, or a superclass, returns; empty if none is. */
    public static Optional<Object> callMerged(Object self, String method) {
        for (Class<?> type = self.getClass(); type != null; type = type.getSuperclass()) {
            Method merged = MERGED.get(type.getName() + "." + method);
            if (merged != null) {
                try {
                    // Runs the merged method on a new instance of the mixin class, not on self.
                    // Mixin copies the method into the target, where this is the target object.
                    return Optional.ofNullable(merged.invoke(merged.getDeclaringClass().getConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return Optional.empty();
    }

    private static void applyMixins(JsonObject config) throws Exception {
        for (JsonElement name : config.getAsJsonArray("mixins")) {
            String mixin = config.get("package").getAsString() + "." + name.getAsString();
            for (Class<?> target : mixinTargets(mixin)) {
                for (Method handler : Class.forName(mixin).getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    if (inject == null) {
                        if (Modifier.isPublic(handler.getModifiers()) && !handler.isSynthetic()) {
                            merge(target, handler);
                        }
                        continue;
                    }
                    for (String method : inject.method()) {
                        Method targetMethod = targetMethod(target, method);
                        List<Class<?>> expected = new ArrayList<>(List.of(targetMethod.getParameterTypes()));
                        expected.add(CallbackInfo.class);
                        // Only TAIL is accepted; Mixin also supports other injection points, such
                        // as HEAD and RETURN.
                        if (!expected.equals(List.of(handler.getParameterTypes())) || !inject.at()[0].value().equals("TAIL")) {
                            throw new IllegalStateException("Invalid injection " + mixin + "." + handler.getName() + " into " + target.getName() + "." + method);
                        }
                        TAIL_HANDLERS.computeIfAbsent(target.getName() + "." + method, key -> new ArrayList<>()).add(handler);
                    }
                }
            }
        }
    }

    // A plain method answers for the target's own, which the target or a superclass must have.
    private static void merge(Class<?> target, Method method) {
        for (Class<?> type = target; type != null; type = type.getSuperclass()) {
            try {
                type.getDeclaredMethod(method.getName(), method.getParameterTypes());
                MERGED.put(target.getName() + "." + method.getName(), method);
                return;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new IllegalStateException("Critical merge failure: " + target.getName() + " has no method " + method.getName() + " to merge " + method.getDeclaringClass().getName() + "'s into");
    }

    private static Method targetMethod(Class<?> target, String method) {
        // Takes the first method with that name whatever its parameters; Mixin can tell overloads
        // apart by descriptor.
        return Arrays.stream(target.getDeclaredMethods()).filter(m -> m.getName().equals(method)).findFirst()
                .orElseThrow(() -> new IllegalStateException("Critical injection failure: " + target.getName() + " has no method " + method));
    }

    // @Mixin is kept in the class file only, so its targets are read from there.
    private static List<Class<?>> mixinTargets(String mixin) throws Exception {
        ClassNode node = new ClassNode();
        try (InputStream in = StandInLoader.class.getResourceAsStream("/" + mixin.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        List<Class<?>> targets = new ArrayList<>();
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) {
                for (Object type : (List<?>) annotation.values.get(annotation.values.indexOf("value") + 1)) {
                    targets.add(Class.forName(((Type) type).getClassName()));
                }
            }
        }
        return targets;
    }

    /** Reads a JSON resource of the mod's. */
    public static JsonElement read(String resource) throws IOException {
        try (InputStream in = StandInLoader.class.getResourceAsStream("/" + resource)) {
            if (in == null) {
                throw new IOException("missing " + resource);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }
}
