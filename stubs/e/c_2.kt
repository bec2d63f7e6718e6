// Stand-in for the activity-result contract that asks for one permission (minified e.c_2): ActivityResultContracts.RequestPermission.
package e

import androidx.activity.result.contract.ActivityResultContracts

typealias c_2 = ActivityResultContracts.RequestPermission
