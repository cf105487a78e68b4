/*
 * Returns a random UUID string with its four hyphens removed, leaving 32 characters.
 */
package app.health.convert

import java.util.UUID
import java.util.regex.Pattern

object UuidUtils {
    @JvmStatic
    fun randomIdString(): String =
        Pattern.compile("-").matcher(UUID.randomUUID().toString()).replaceAll("")
}
