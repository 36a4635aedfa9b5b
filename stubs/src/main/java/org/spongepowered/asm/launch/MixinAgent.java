// Stand-in for the Mixin library's loader: a java agent that merges each mixin listed in the mixin configs of
// every fabric.mod.json into its target class as that class loads (ASM tree API).
package org.spongepowered.asm.launch;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.GeneratorAdapter;
import org.objectweb.asm.commons.Method;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public class MixinAgent implements ClassFileTransformer, Opcodes {
    private static final String CALLBACK = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";

    /** The mixins of each target class. */
    private final Map<String, List<ClassNode>> mixins = new HashMap<>();

    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        instrumentation.addTransformer(new MixinAgent(ClassLoader.getSystemClassLoader()));
    }

    private MixinAgent(ClassLoader loader) throws IOException {
        for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonElement configs = readJson(mod).get("mixins");
            for (JsonElement configName : configs == null ? List.<JsonElement>of() : configs.getAsJsonArray()) {
                JsonObject config = readJson(loader.getResource(configName.getAsString()));
                String pkg = config.get("package").getAsString().replace('.', '/');
                // Only a config's mixins array is read, while the Mixin library also applies its
                // client and server arrays.
                for (JsonElement name : config.getAsJsonArray("mixins")) {
                    ClassNode mixin = new ClassNode();
                    try (InputStream in = loader.getResourceAsStream(pkg + "/" + name.getAsString().replace('.', '/') + ".class")) {
                        new ClassReader(in).accept(mixin, 0);
                    }
                    // Targets come only from @Mixin class values; the Mixin library also takes
                    // class names from its targets attribute.
                    for (Object target : (List<?>) values(mixin.invisibleAnnotations, "Mixin").get("value")) {
                        mixins.computeIfAbsent(((Type) target).getInternalName(), key -> new ArrayList<>()).add(mixin);
                    }
                }
            }
        }
    }

    private static JsonObject readJson(URL url) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (!mixins.containsKey(className)) {
            return null;
        }
        try {
            ClassNode target = new ClassNode();
            new ClassReader(bytes).accept(target, 0);
            // Mixins apply in the order they were found, while the Mixin library sorts them by
            // priority.
            for (ClassNode mixin : mixins.get(className)) {
                merge(target, mixin);
            }
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            target.accept(writer);
            return writer.toByteArray();
        } catch (Throwable t) {
            // The JVM drops a transformer's exception silently.
            System.err.println("Mixin failed on " + className);
            t.printStackTrace();
            return null;
        }
    }

    private static void merge(ClassNode target, ClassNode original) {
        ClassNode mixin = new ClassNode();
        original.accept(new ClassRemapper(mixin, new SimpleRemapper(original.name, target.name)));
        mixin.interfaces.stream().filter(name -> !target.interfaces.contains(name)).forEach(target.interfaces::add);
        for (FieldNode field : mixin.fields) {
            if (values(field.invisibleAnnotations, "Shadow") == null) {
                target.fields.add(field);
            }
        }
        for (MethodNode method : mixin.methods) {
            if (method.name.equals("<init>")) {
                copyFieldInitializers(target, mixin, method);
            } else {
                // Every method other than a constructor is added as it is, so an @Overwrite does
                // not replace its target as it does in the Mixin library.
                target.methods.add(method);
                Map<String, Object> inject = values(method.invisibleAnnotations, "injection/Inject");
                if (inject != null) {
                    inject(target, method, inject);
                }
            }
        }
    }

    /** Puts what follows the mixin constructor's super() call into each target constructor that calls super(...). */
    private static void copyFieldInitializers(ClassNode target, ClassNode mixin, MethodNode mixinConstructor) {
        MethodInsnNode superCall = constructorCall(mixin, mixinConstructor);
        for (MethodNode constructor : target.methods) {
            MethodInsnNode call = constructor.name.equals("<init>") ? constructorCall(target, constructor) : null;
            if (call == null || call.owner.equals(target.name)) {
                continue;
            }
            Map<LabelNode, LabelNode> labels = new HashMap<>();
            for (AbstractInsnNode insn : mixinConstructor.instructions) {
                if (insn instanceof LabelNode label) {
                    labels.put(label, new LabelNode());
                }
            }
            for (AbstractInsnNode insn = mixinConstructor.instructions.getLast(); insn != superCall; insn = insn.getPrevious()) {
                if (insn.getOpcode() != RETURN) {
                    constructor.instructions.insert(call, insn.clone(labels));
                }
            }
        }
    }

    /** The constructor's call to super(...) or this(...). */
    private static MethodInsnNode constructorCall(ClassNode owner, MethodNode constructor) {
        for (AbstractInsnNode insn : constructor.instructions) {
            if (insn instanceof MethodInsnNode call && call.getOpcode() == INVOKESPECIAL && call.name.equals("<init>")
                    && (call.owner.equals(owner.name) || call.owner.equals(owner.superName))) {
                return call;
            }
        }
        return null;
    }

    /** Calls the handler from each target method named by @Inject whose parameters are the handler's less the callback. */
    private static void inject(ClassNode target, MethodNode handler, Map<String, Object> inject) {
        // The handler keeps its name, while the Mixin library also renames it with a unique
        // prefix.
        handler.access = handler.access & ~(ACC_PUBLIC | ACC_PROTECTED) | ACC_PRIVATE;
        String parameters = handler.desc.substring(0, handler.desc.indexOf("L" + CALLBACK)) + ")";
        boolean cancellable = Boolean.TRUE.equals(inject.get("cancellable"));
        List<MethodNode> methods = target.methods.stream()
                .filter(method -> ((List<?>) inject.get("method")).contains(method.name) && method.desc.startsWith(parameters)).toList();
        if (methods.isEmpty()) {
            throw new IllegalStateException("no target method for " + handler.name);
        }
        for (MethodNode method : methods) {
            for (Object at : (List<?>) inject.get("at")) {
                injectAt(target, method, handler, (String) ((AnnotationNode) at).values.get(1), cancellable);
            }
        }
    }

    /** HEAD at the start, RETURN before every return, TAIL before the last one. */
    private static void injectAt(ClassNode target, MethodNode method, MethodNode handler, String at, boolean cancellable) {
        Type returnType = Type.getReturnType(method.desc);
        if (at.equals("HEAD")) {
            MethodNode code = callHandler(target, method, handler, cancellable, false);
            if (cancellable) {
                GeneratorAdapter generator = new GeneratorAdapter(code, method.access, method.name, method.desc);
                // Returns the callback's value, unboxed, when the handler cancelled; the one new branch gets its frame.
                Label proceed = generator.newLabel();
                code.visitVarInsn(ALOAD, method.maxLocals);
                generator.invokeVirtual(Type.getObjectType(CALLBACK), Method.getMethod("boolean isCancelled()"));
                generator.ifZCmp(GeneratorAdapter.EQ, proceed);
                if (returnType.getSort() != Type.VOID) {
                    code.visitVarInsn(ALOAD, method.maxLocals);
                    generator.invokeVirtual(Type.getObjectType(CALLBACK + "Returnable"), Method.getMethod("Object getReturnValue()"));
                    generator.unbox(returnType);
                }
                generator.returnValue();
                generator.mark(proceed);
                code.visitFrame(F_SAME, 0, null, 0, null);
            }
            method.instructions.insert(code.instructions);
            return;
        }
        List<AbstractInsnNode> returns = new ArrayList<>();
        for (AbstractInsnNode insn : method.instructions) {
            if (insn.getOpcode() >= IRETURN && insn.getOpcode() <= RETURN) {
                returns.add(insn);
            }
        }
        // Any point but HEAD and TAIL is treated as RETURN; the Mixin library also offers points
        // such as INVOKE and FIELD.
        for (AbstractInsnNode insn : at.equals("TAIL") ? returns.subList(returns.size() - 1, returns.size()) : returns) {
            // Cancellation is checked only at HEAD here, while the Mixin library checks it after
            // any cancellable callback.
            method.instructions.insertBefore(insn, callHandler(target, method, handler, cancellable, returnType.getSort() != Type.VOID).instructions);
        }
    }

    /** Makes the callback in a new local at maxLocals, with the value being returned if asked, and calls the handler. */
    private static MethodNode callHandler(ClassNode target, MethodNode method, MethodNode handler, boolean cancellable, boolean withReturnValue) {
        MethodNode code = new MethodNode();
        GeneratorAdapter generator = new GeneratorAdapter(code, method.access, method.name, method.desc);
        Type returnType = Type.getReturnType(method.desc);
        Type callback = Type.getObjectType(returnType.getSort() == Type.VOID ? CALLBACK : CALLBACK + "Returnable");
        if (withReturnValue) {
            code.visitInsn(returnType.getSize() == 2 ? DUP2 : DUP);
            generator.box(returnType);
            code.visitVarInsn(ASTORE, method.maxLocals);
        }
        generator.newInstance(callback);
        generator.dup();
        generator.push(method.name);
        generator.push(cancellable);
        if (withReturnValue) {
            code.visitVarInsn(ALOAD, method.maxLocals);
        }
        generator.invokeConstructor(callback, Method.getMethod(withReturnValue ? "void <init>(String, boolean, Object)" : "void <init>(String, boolean)"));
        code.visitVarInsn(ASTORE, method.maxLocals);
        if ((method.access & ACC_STATIC) == 0) {
            generator.loadThis();
        }
        generator.loadArgs();
        code.visitVarInsn(ALOAD, method.maxLocals);
        code.visitMethodInsn((handler.access & ACC_STATIC) != 0 ? INVOKESTATIC : INVOKESPECIAL, target.name, handler.name, handler.desc, false);
        return code;
    }

    /** The values by name of that mixin annotation, or null. */
    private static Map<String, Object> values(List<AnnotationNode> annotations, String name) {
        for (AnnotationNode annotation : annotations == null ? List.<AnnotationNode>of() : annotations) {
            if (annotation.desc.equals("Lorg/spongepowered/asm/mixin/" + name + ";")) {
                Map<String, Object> values = new HashMap<>();
                for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
                    values.put((String) annotation.values.get(i), annotation.values.get(i + 1));
                }
                return values;
            }
        }
        return null;
    }
}
