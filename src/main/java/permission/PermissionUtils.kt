/*
 * Checks by equality whether a permission string appears in the list.
 */
package permission

object PermissionUtils {
    fun containsPermission(permission: String, permissions: List<String>): Boolean = permission in permissions
}
