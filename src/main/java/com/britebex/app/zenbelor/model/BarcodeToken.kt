package com.britebex.app.zenbelor.model

import com.britebex.app.zenbelor.qr.QrType

data class BarcodeToken(val token: String, val link: String, val type: QrType)
