/*
 * Holds one-argument factories that fill reflection caches. Each factory casts its Any key to the
 * type it expects, so a key of any other type throws ClassCastException. They produce KTypes for
 * classes, KClassImpl and KPackageImpl wrappers, new concurrent maps, and strings that render
 * descriptors and parameter types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect2

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KType
import kotlin.reflect.full.createType
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.ReflectionObjectRenderer
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.getOrCreateKotlinClass
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.desc
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer

fun interface ReflectCacheFunction : (Any) -> Any? {
    companion object {
        val nonNullTypeFactory = ReflectCacheFunction { (it as Class<*>).createKType(isMarkedNullable = false) }
        /**
         * The key is only type-checked, and each call returns a new empty map.
         */
        val concurrentMapFactory = ReflectCacheFunction {
            it as Class<*>
            ConcurrentHashMap<Any, Any>()
        }
        val nullableTypeFactory = ReflectCacheFunction { (it as Class<*>).createKType(isMarkedNullable = true) }
        val classImplFactory = ReflectCacheFunction { KClassImpl(it as Class<Any>) }
        val packageImplFactory = ReflectCacheFunction { KPackageImpl(it as Class<*>) }
        /**
         * The text joins the debug rendering to the mapped JVM signature, separated by " | ". The
         * property variant below follows the same pattern.
         */
        val functionSignatureRenderer = ReflectCacheFunction {
            (it as FunctionDescriptor).let { descriptor ->
                DescriptorRenderer.DEBUG_TEXT.render(descriptor) + " | " + RuntimeTypeMapper.mapSignature(descriptor).asString()
            }
        }
        val propertySignatureRenderer = ReflectCacheFunction {
            (it as PropertyDescriptor).let { descriptor ->
                DescriptorRenderer.DEBUG_TEXT.render(descriptor) + " | " + RuntimeTypeMapper.mapPropertySignature(descriptor).asString()
            }
        }
        val valueTypeRenderer = ReflectCacheFunction { ReflectionObjectRenderer.renderType((it as ValueParameterDescriptor).type) }
        val parameterTypeRenderer = ReflectCacheFunction { ReflectionObjectRenderer.renderType((it as ValueParameterDescriptor).type) }
        /**
         * Returns the class's desc string, taken from kotlin-reflect's runtime structure helpers.
         */
        val descriptorNameFactory = ReflectCacheFunction { (it as Class<*>).desc }
    }
}

/**
 * Looks up or creates the KClass for this Java class, then builds a type from it with no type
 * arguments and no annotations. Only the nullability flag differs between the two type factories
 * above.
 */
private fun Class<*>.createKType(isMarkedNullable: Boolean): KType =
    getOrCreateKotlinClass(this).createType(emptyList(), isMarkedNullable, emptyList())
