/*
 * Finds the NavController of the activity's navHost fragment and wraps it so callers navigate by
 * destination id. The cast throws when navHost holds no fragment, or one that is not a
 * NavHostFragment.
 */
package navigation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.ixvovio.englishtobanglaoffline.R

object NavigationHelper {
    fun findNavController(activity: FragmentActivity) =
        AppNavController((activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController)

    class AppNavController(private val navController: NavController) {
        fun navigate(destination: Int, args: Bundle?, navOptions: NavOptions?) = navController.navigate(destination, args, navOptions)

        /** Opens the Bangla model download screen. */
        fun d(args: Bundle?) = navigate(R.id.langModelFragment, args, null)
    }
}
