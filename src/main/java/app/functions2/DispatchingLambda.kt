/*
 * Implements one-argument functions whose behaviour is chosen by the integer index fixed at
 * construction, casting the captured target and the argument to whatever types that behaviour
 * needs. Indices 0 to 12 build or look up reflection descriptors and types, 13 to 16 test or
 * select values, and 21 to 27 fill serial descriptors or write JSON. Index 28 and the default
 * branch act on a disk cache and a forwarding file system. Indices 17 to 20 pass the argument, as
 * a Throwable or null, to the invoke(cause) overload. A target or argument of the wrong type for
 * the index fails with ClassCastException only when invoked.
 */
package app.functions2

import erasure.ErasureKey
import json.JsonTreeWriter
import support.Exceptions
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.child
import kotlin.reflect.jvm.internal.impl.load.java.lazy.copyWithNewDefaultTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.load.java.structure.isObjectMethodInInterface
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.util.TypeRegistry
import kotlin.reflect.jvm.internal.impl.utils.SmartSet
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.sync.SemaphoreImpl
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.json.JsonElement
import okhttp3.internal.assertionsEnabled
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingFileSystem
import okio.Path

/** One-argument function whose behaviour is selected by [index], acting on the captured [target]. */
class DispatchingLambda(@JvmField val target: Any?, @JvmField val index: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
     /**
      * Each branch returns its own result, and branches that only cause side effects return Unit
      * so the function still yields a value.
      */
     override fun invoke(arg: Any?): Any? {
        when (index) {
            // Maps or resolves the Java annotation in arg using the target's a and c fields.
            0 -> return JavaAnnotationMapper.mapOrResolveJavaAnnotation( arg as JavaAnnotation, (target as LazyJavaAnnotations).a, target.c)
            1 -> { 
                val param = arg as JavaTypeParameter
                val owner = target as LazyJavaTypeParameterResolver
                // The local index shadows the field; a parameter absent from d yields null instead
                // of a descriptor.
                val index = owner.d[param] ?: return null
                // The descriptor's index is offset by owner.c, so with c = 2 and d[param] = 1 it
                // receives index 3.
                return LazyJavaTypeParameterDescriptor(
                    owner.a.child(owner).copyWithNewDefaultTypeQualifiers(owner.b.annotations),
                    param, owner.c + index, owner.b
                )
            }
            // A method passes only if predicate b accepts it and it is not an Object method
            // declared in an interface; b must return Boolean for the && to compile.
            2 -> return (target as ClassDeclaredMemberIndex).b.invoke( arg as JavaMethod)
                    && !(arg as JavaMethod).isObjectMethodInInterface()
            // Ignores arg and builds a member scope from the target's own fields, passing whether
            // i is non-null as a flag.
            3 -> return (target as LazyJavaClassDescriptor).let { LazyJavaClassMemberScope(it.j, it, it.jClass, it.i != null, it.q) }
            // Picks the parameter type at the target parameter's position in arg's parameter list,
            // so arg must have at least index + 1 parameters or the lookup throws.
            4 -> return (arg as CallableMemberDescriptor).valueParameters[(target as ValueParameterDescriptor).index].type
            5 -> {
                (target as SmartSet<Any?>).add(arg)
                return Unit
            }
            // Asks the module's builtIns for the array type of the primitive held in target.
            6 -> return (arg as ModuleDescriptor).builtIns.getPrimitiveArrayKotlinType(target as PrimitiveType)
            // Ignores arg and always returns the captured type.
            7 -> return target as KotlinType
            8 -> {
                val fqName = arg as FqName
                val provider = target as AbstractDeserializedPackageFragmentProvider
                // An unknown package yields null, and the fragment is initialized with the
                // provider's components before it is handed out.
                val packageFragment = provider.findPackage(fqName) ?: return null
                packageFragment.initialize(provider.components)
                return packageFragment
            }
            9 -> {
                val key = arg as a_2
               return (target as ClassDeserializer).createClass(key)
            }
            // Refines the intersection constructor with the given refiner first, then builds a
            // type from the result.
            10 -> return (target as IntersectionTypeConstructor).refine( arg as KotlinTypeRefiner).createType()
            // Both erasure inputs come from the same key, its type parameter and its attributes.
            11 -> return (target as TypeParameterUpperBoundEraser).getErasedUpperBoundInternal((arg as ErasureKey).typeParameter,(arg as ErasureKey).attributes)
            // Ignores arg and returns b's value from before the increment, so three calls starting
            // at 0 return 0, 1 and 2.
            12 -> return (target as TypeRegistry).b.getAndIncrement()
            // The inner when re-reads the field, so index 13 tests whether arg is an instance of
            // the target class.
            13 -> return when (index) {
                13 -> (target as Class<*>).isInstance(arg)
                else -> (target as Array<Any?>).contains(arg)
            }
            // For index 14 the inner when falls to its else branch, testing membership of arg in
            // the target array.
            14 ->  return when (index) {
                13 -> (target as Class<*>).isInstance(arg)
                else -> (target as Array<Any?>).contains(arg)
            }
            // Passes a non-null arg through unchanged and rejects null, naming the target in the
            // message.
            15 -> return arg ?: throw IllegalArgumentException("null element found in $target.")
            // Looks up a match group by number; the collection's getter can return null for a
            // group that did not take part in the match.
            16 -> return (target as MatchGroupCollection)[(arg as Number).toInt()]
            // Indices 17 to 20 all defer to invoke(cause), which switches on the same index.
            17 -> { invoke(cause = arg as Throwable?); return Unit }
            18 -> { invoke(cause = arg as Throwable?); return Unit }
            19 -> { invoke(cause = arg as Throwable?); return Unit }
            20 -> {invoke(cause = arg as Throwable?); return Unit}
            21 -> {
                (arg as ClassSerialDescriptorBuilder).annotations = (target as ContextualSerializer<*>).b?.descriptor?.annotations ?: emptyList()
                return Unit
            }
            22 -> {
                // Adds one element per subclass serial name, in the map's iteration order.
                for ((key, value) in (target as SealedClassSerializer<Any>).serialName2Serializer) {
                    (arg as ClassSerialDescriptorBuilder).element(key, value.descriptor)
                }
                return Unit
            }
            // Formats an element as name and serial name, so element 0 named id with serial name
            // kotlin.Int gives "id: kotlin.Int".
            23 -> return ((target as SerialDescriptorImpl).getElementName((arg as Number).toInt()) + ": " + (target as SerialDescriptorImpl).getElementDescriptor((arg as Number).toInt()).serialName)
            24 -> {
                (arg as ClassSerialDescriptorBuilder).annotations = (target as ObjectSerializer<*>).b_4
                return Unit
            }
            25 -> return (target as PluginGeneratedSerialDescriptor).getElementName((arg as Number).toInt()) + ": " + (target as PluginGeneratedSerialDescriptor).getElementDescriptor((arg as Number).toInt()).serialName
            26 -> {
                (arg as ClassSerialDescriptorBuilder).element("first", (target as TripleSerializer<Any, Any, Any>).a.descriptor)
                (arg as ClassSerialDescriptorBuilder).element("second", (target as TripleSerializer<Any, Any, Any>).b_4.descriptor)
                (arg as ClassSerialDescriptorBuilder).element("third", (target as TripleSerializer<Any, Any, Any>).c.descriptor)
                return Unit
            }
            27 -> {
                arg as JsonElement
                (target as JsonTreeWriter).putElement((target as JsonTreeWriter).currentTag, arg)
                return Unit
            }
            28 ->{
                target as DiskLruCache
                // When assertions are enabled, the caller must already hold the cache's monitor
                // before m is set.
                if (assertionsEnabled && !Thread.holdsLock(target)) {
                    throw AssertionError("Thread " + Thread.currentThread().name + " MUST hold lock on " + target)
                }
                target.m = true
                return Unit
            }
            else -> {
                val path = arg as Path
                // Every index not matched above lands here and passes the path through
                // onPathResult tagged with listRecursively.
                return (target as ForwardingFileSystem).onPathResult(path, "listRecursively")

            }
        }
    }

    /**
     * Runs the completion behaviour for indices 17 to 20; cause is null for normal completion.
     */
    fun invoke(cause: Throwable?) {
        when (index) {
            17 -> {
                val channels = target as Array<ReceiveChannel<*>>
                var failure: Throwable? = null
                // Every channel is cancelled even if an earlier one throws; the first failure is
                // kept and later ones are attached to it as suppressed.
                for (channel in channels) {
                    try {
                        channel.cancelConsumed(cause)
                    } catch (e: Throwable) {
                        if (failure == null) {
                            failure = e
                        } else {
                            Exceptions.addSuppressed(failure, e)
                        }
                    }
                }
                // Rethrows only after the loop, so a single failure does not leave later channels
                // uncancelled.
                if (failure != null) {
                    throw failure
                }
            }
            // Resumes the continuation with Unit and ignores cause.
            18 -> (target as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
            19 -> {
                // A null cause completes the future normally, and any other cause completes it
                // exceptionally with that throwable.
                if (cause == null) {
                    (target as CompletableFuture<Unit>).complete(Unit)
                } else {
                    (target as CompletableFuture<Unit>).completeExceptionally(cause)
                }
            }
            else -> (target as SemaphoreImpl).release()
        }
    }

}
