package com.velnoren.sensi.api

//Socket connectivity status
sealed class SocketConnectionStatus
