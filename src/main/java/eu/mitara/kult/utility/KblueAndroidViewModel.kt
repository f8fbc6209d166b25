/*
 * Base ViewModel that gives subclasses the Application already cast to KBlueApp.
 */
package eu.mitara.kult.utility

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import eu.mitara.kult.KBlueApp

open class KblueAndroidViewModel(app: Application) : AndroidViewModel(app) {
    val kBlueApplication get() = getApplication<KBlueApp>()
}
