/*
 * For every field in every nested class of R, checks that the id resolves back to the same type
 * and entry name. Dots in resource entry names become underscores, matching the field names.
 */
package aani.brothers.iconchanger

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun everyCommittedIdResolvesToItsResource() {
        val resources = app.resources
        for (type in R::class.java.declaredClasses) {
            for (field in type.declaredFields) {
                // The fields are static, so getInt takes null as its receiver.
                val id = field.getInt(null)
                val found = resources.getResourceTypeName(id) + "/" +
                    resources.getResourceEntryName(id).replace('.', '_')
                assertEquals(type.simpleName + "/" + field.name, found)
            }
        }
    }
}
