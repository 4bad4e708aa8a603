package alipayresult

/**
 * Reads the map that PayTask.payV2 returns; a missing entry reads as "".
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    val result: String = rawResult?.get("result") ?: ""
    val memo: String = rawResult?.get("memo") ?: ""

    override fun toString(): String = "resultStatus=$resultStatus, memo=$memo, result=$result"
}
