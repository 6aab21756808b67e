/*
 * Hands its repository to BaseViewModel and adds no state or behaviour of its own.
 */
package com.jaltetra.ui.screens_astrologer.call_service

import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel

class IncomingCallViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository)
