/*
 * Drives the SDK's profile, e-mail change and card order address screens in a Robolectric
 * activity, checking both what the screens show and what the server keeps afterwards. The helpers
 * find views in the current activity, so a waitFor on text() is how each step waits for the next
 * screen to appear. The last test walks every SDK object reachable from the FragmentComponent. It
 * then checks that each class with a *_Factory.java or *_MembersInjector.java source was built,
 * and that it holds a value of every type those generated classes pass in.
 */
package com.syrotra.litesdk.screens.profile

import android.widget.TextView
import com.syrotra.litesdk.R
import com.syrotra.litesdk.SdkScreenTest
import com.syrotra.litesdk.di.FragmentComponent
import com.syrotra.litesdk.screens.common.domain.dto.Screens
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.lang.reflect.Modifier
import java.util.IdentityHashMap

class ProfileScreensTest : SdkScreenTest("+15550003333") {
    /**
     * Gives null rather than failing when the view is not on screen yet, which lets waitFor poll
     * for a screen; enter and click fail at once with !! instead.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    private fun enter(id: Int, value: String) = activity.findViewById<TextView>(id)!!.setText(value)

    private fun click(id: Int) = activity.findViewById<TextView>(id)!!.performClick()

    private fun changeEmail(email: String) {
        open(Screens.PROFILE)
        // Clicking the change link only after the phone line shows makes sure the profile has
        // loaded first.
        waitFor { text(R.id.tvPhone) == "Phone: $phone" }
        click(R.id.tvChangeEmail)
        waitFor { text(R.id.etEmail) != null }
        enter(R.id.etEmail, email)
        click(R.id.tvSave)
    }

    @Test
    fun profileShowsPhoneAndTheNewEmailTheServerTook() {
        changeEmail("new@example.com")
        waitFor { text(R.id.tvEmail) == "E-mail: new@example.com" }
        assertEquals("Phone: $phone", text(R.id.tvPhone))
        assertEquals("new@example.com", server.email(phone))
    }

    @Test
    fun anInvalidEmailIsRefused() {
        changeEmail("not-an-email")
        // The refusal is expected as a toast, with the typed text left in the field and no e-mail
        // stored on the server.
        waitFor { ShadowToast.getTextOfLatestToast() == "invalid e-mail" }
        assertEquals("not-an-email", text(R.id.etEmail))
        assertNull(server.email(phone))
    }

    private fun sendAddress(postcode: String) {
        open(Screens.WALLETTO_ORDER_ADDRESS)
        enter(R.id.etCountry, "Portugal")
        enter(R.id.etCity, "Lisbon")
        enter(R.id.etStreet, "Rua Augusta 1")
        enter(R.id.etPostcode, postcode)
        click(R.id.btnSend)
    }

    @Test
    fun orderAddressIsSentAndKept() {
        sendAddress("1100-048")
        waitFor { activity.isFinishing }
        val kept = server.cardAddress(phone)!!
        // Joins the four kept fields in a fixed order, so one assertion checks every value and its
        // field name, e.g. Portugal|Lisbon|Rua Augusta 1|1100-048.
        assertEquals("Portugal|Lisbon|Rua Augusta 1|1100-048",
            listOf("country", "city", "street", "postcode").joinToString("|") { kept.get(it).asString })
    }

    @Test
    fun orderAddressWithAnEmptyFieldIsRefused() {
        // An empty postcode must keep the screen open and leave no address on the server.
        sendAddress("")
        waitFor { ShadowToast.getTextOfLatestToast() == "postcode is required" }
        assertFalse(activity.isFinishing)
        assertNull(server.cardAddress(phone))
    }

    /**
     * Collects the non-null values of the instance fields of the object's class and its
     * superclasses, stopping at the first class outside com.syrotra.litesdk so framework fields
     * are not read; private fields are opened with isAccessible.
     */
    private fun values(o: Any) = generateSequence<Class<*>>(o.javaClass) { it.superclass }
        .takeWhile { it.name.startsWith("com.syrotra.litesdk.") }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) }
        .mapNotNull { it.isAccessible = true; it.get(o) }
        .toList()

    @Test
    fun everyFactoryClassIsBuiltWithItsDependencies() {
        val component = lite.component.fragmentComponent()
        val queue = ArrayDeque<Any>()
        for (m in FragmentComponent::class.java.declaredMethods.filter { Modifier.isPublic(it.modifiers) }) {
            // Seeds the walk with what each public no-argument getter returns; a null return fails
            // here through !!.
            if (m.parameterCount == 0 && m.returnType != Void.TYPE) queue += m.invoke(component)!!
            if (m.name == "inject") {
                // Each inject method's target is created with its no-argument constructor and
                // injected, so its injected fields can be walked too.
                queue += m.parameterTypes[0].getDeclaredConstructor().newInstance().also { m.invoke(component, it) }
            }
        }
        // Identity decides whether an object was seen, so distinct but equal objects are each
        // walked.
        val built = IdentityHashMap<Any, Unit>()
        while (queue.isNotEmpty()) {
            val o = queue.removeFirst()
            // put gives a non-null value for an object already seen, so each object is expanded
            // once and cycles in the graph end.
            if (built.put(o, Unit) != null) continue
            queue.addAll(values(o).filter { it.javaClass.name.startsWith("com.syrotra.litesdk.") })
        }
        val root = File("src/main/java")
        val generated = root.walk()
            .filter { it.name.endsWith("_Factory.java") || it.name.endsWith("_MembersInjector.java") }
            .map { Class.forName(it.relativeTo(root).path.removeSuffix(".java").replace(File.separatorChar, '.')) }
            .toList()
        // Keeps the test from passing with nothing checked when the walk finds no generated
        // sources.
        assertTrue(generated.size > 40)
        for (generatedClass in generated) {
            // The product is the name before the last underscore: FooViewModel_Factory gives
            // FooViewModel.
            val product = Class.forName(generatedClass.name.substringBeforeLast('_'))
            val instances = built.keys.filter { product.isInstance(it) }
            assertTrue("${product.simpleName} is not built", instances.isNotEmpty())
            val dependencies = generatedClass.declaredMethods
                .filter { Modifier.isStatic(it.modifiers) && it.name != "create" }
                .flatMap { m -> m.parameterTypes.drop(if (m.name == "newInstance") 0 else 1) }
            for (instance in instances) for (dependency in dependencies) {
                assertTrue("${product.simpleName} lacks its ${dependency.simpleName}", values(instance).any {
                    // A SyrotraAuth only counts when it is the very instance the component holds,
                    // so a separately made one fails.
                    dependency.isInstance(it) && (it !is SyrotraAuth || it === lite.component.syrotraAuth)
                })
            }
        }
    }
}
