/*
 * Builds string keys of the form md5Hex(stationId)|md5Hex(hsk)|time|…, where each hash is a fixed
 * 32 lowercase hex characters, and returns start/end pairs as RangeKey. The three getRangeKey
 * overloads fill the trailing fields with padding or given values to bound a time span.
 */
package util

import org.apache.commons.codec.digest.DigestUtils

object EncryptAQLUtils {

  /**
   * Thirty-two zeros, the width of an md5Hex digest; in string order it sorts at or below any
   * 32-character hex value, so it lowers the start key.
   */
  val startPadding = "00000000000000000000000000000000"
  /**
   * Thirty-two 'z's sort above any lowercase hex value of that width, so end keys reach past every
   * such suffix at endTime.
   */
  val endPadding = "zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz"

  def getStationId(stationId: String): String = {
    DigestUtils.md5Hex(stationId)
  }

  def getStationIdHSK(stationId: String, hsk: String): String = {
    DigestUtils.md5Hex(stationId) + "|" + DigestUtils.md5Hex(hsk)
  }

  def getRangeKey(stationId: String, hsk: String,
                  startTime: String, endTime: String): RangeKey = {
    val startKey = DigestUtils.md5Hex(stationId) + "|" + DigestUtils.md5Hex(hsk) + "|" + startTime +
      "|" + startPadding + "|" + startPadding + "|" + startPadding
    val endKey = DigestUtils.md5Hex(stationId) + "|" + DigestUtils.md5Hex(hsk) + "|" + endTime +
      "|" + endPadding + "|" + endPadding + "|" + endPadding
    RangeKey(startKey, endKey)
  }

  def getRangeKey(stationId: String, hsk: String, attribute: String,
                  startTime: String, endTime: String): RangeKey = {
    val startKey = DigestUtils.md5Hex(stationId) + "|" + DigestUtils.md5Hex(hsk) + "|" + startTime +
      "|" + attribute + "|" + startPadding + "|" + startPadding
    val endKey = DigestUtils.md5Hex(stationId) + "|" + DigestUtils.md5Hex(hsk) + "|" + endTime +
      "|" + attribute + "|" + endPadding + "|" + endPadding
    RangeKey(startKey, endKey)
  }

  /**
   * No padding here: attribute, defectId and purpose are fixed, so start and end differ only in
   * the time field.
   */
  def getRangeKey(stationId: String, hsk: String, attribute: String, defectId: String,
                  startTime: String, endTime: String, purpose: String): RangeKey = {
    val startKey = DigestUtils.md5Hex(stationId) + "|" + DigestUtils.md5Hex(hsk) + "|" + startTime +
      "|" + attribute + "|" + defectId + "|" + purpose
    val endKey = DigestUtils.md5Hex(stationId) + "|" + DigestUtils.md5Hex(hsk) + "|" + endTime +
      "|" + attribute + "|" + defectId + "|" + purpose
    RangeKey(startKey, endKey)
  }

}

case class RangeKey(start: String, end: String)
