package com.syrotra.litesdk.screens.profile

import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.di.FragmentComponent
import com.syrotra.litesdk.screens.common.data.repo.AuthRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.IdentityHashMap

/**
 * The program's component builds the class of every committed Dagger factory and members injector,
 * each with the dependencies the factory gives it.
 */
@RunWith(RobolectricTestRunner::class)
class ComponentFactoriesTest {

    /** Everything the component builds: its builders' results and what its inject methods set. */
    private fun builtObjects(component: FragmentComponent): List<Any> {
        val roots = mutableListOf<Any>()
        for (m in FragmentComponent::class.java.declaredMethods) {
            if (!Modifier.isPublic(m.modifiers) || m.isSynthetic) continue
            if (m.parameterCount == 0 && m.returnType != Void.TYPE) roots += m.invoke(component)!!
            if (m.parameterCount == 1 && m.name == "inject") {
                val target = m.parameterTypes[0].getDeclaredConstructor().newInstance()
                m.invoke(component, target)
                roots += target
            }
        }
        val seen = IdentityHashMap<Any, Unit>()
        val queue = ArrayDeque(roots)
        while (queue.isNotEmpty()) {
            val o = queue.removeFirst()
            if (seen.put(o, Unit) != null) continue
            for (f in fields(o.javaClass)) {
                val value = f.get(o) ?: continue
                if (value.javaClass.name.startsWith("com.syrotra.litesdk.")) queue += value
            }
        }
        return seen.keys.toList()
    }

    private fun fields(type: Class<*>): List<Field> = generateSequence(type) { it.superclass }
        .takeWhile { it.name.startsWith("com.syrotra.litesdk.") }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) }
        .onEach { it.isAccessible = true }
        .toList()

    /** The types the factory (or injector) hands to its class: newInstance's and inject*'s parameters. */
    private fun dependencies(generated: Class<*>): List<Class<*>> = generated.declaredMethods
        .filter { Modifier.isStatic(it.modifiers) && (it.name == "newInstance" || it.name.startsWith("inject")) }
        .flatMap { m -> m.parameterTypes.drop(if (m.name == "newInstance") 0 else 1) }

    @Test
    fun everyFactoryClassIsBuiltWithItsDependencies() {
        SyrotraLite.INSTANCE = null
        val lite = SyrotraLite.getInstance(RuntimeEnvironment.getApplication())
        lite.configure("https://api.example")
        val built = builtObjects(lite.component.fragmentComponent())

        val generated = File("src/main/java").walk()
            .filter { it.name.endsWith("_Factory.java") || it.name.endsWith("_MembersInjector.java") }
            .map { it.relativeTo(File("src/main/java")).path.removeSuffix(".java").replace(File.separatorChar, '.') }
            .filter { it != CommonInteractor::class.java.name + "_MembersInjector" }
            .toList()
        assertTrue(generated.size > 40)
        val missing = mutableListOf<String>()
        for (name in generated) {
            val product = Class.forName(name.substringBeforeLast('_'))
            val instances = built.filter { it.javaClass == product }
            if (instances.isEmpty()) {
                missing += product.simpleName
                continue
            }
            for (instance in instances) {
                val values = fields(product).mapNotNull { it.get(instance) }
                for (dependency in dependencies(Class.forName(name))) {
                    assertTrue("${product.simpleName} lacks its ${dependency.simpleName}",
                        values.any { dependency.isInstance(it) })
                }
                if (instance is CommonInteractor) {
                    assertTrue(values.any { it === lite.component.syrotraAuth } && values.any { it is AuthRepository })
                }
            }
        }
        assertEquals("classes the component does not build", emptyList<String>(), missing)
    }
}
