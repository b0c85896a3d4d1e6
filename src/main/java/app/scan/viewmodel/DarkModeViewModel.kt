/*
 * Forwards dark mode choices to observers by passing them through a one-slot channel that a
 * liveData builder drains in order.
 */
package app.scan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.darkmode.DarkModeManager.DarkMode
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class DarkModeViewModel : ViewModel() {

    /**
     * With capacity 1, send suspends while one mode waits unread, so it runs inside a launched
     * coroutine and the caller never blocks.
     */
    private val darkModeFlow = Channel<DarkMode>(1)

    // Relays every mode sent to the channel into the LiveData.
    val darkMode: LiveData<DarkMode> = liveData {
        for (mode in darkModeFlow) {
            emit(mode)
        }
    }

    fun darkModeChange(darkMode: DarkMode) {
        viewModelScope.launch {
            darkModeFlow.send(darkMode)
        }
    }

}
