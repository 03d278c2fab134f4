package com.pribedex.mobile.android.ui.common.webview

/**
 * The subtypes give the different ways content can be loaded into a WebView; NavigatorOnly carries
 * no data of its own.
 */
public sealed class WebContent {
  /**
   * Data to be loaded into a WebView.
   *
   * @param data the data to be loaded.
   * @param baseUrl the URL to use as the page's base URL.
   * @param encoding the encoding of the data.
   * @param mimeType the MIME type of the data, e.g. `text/html`.
   * @param historyUrl the URL to use as the history entry.
   */
  public data class Data(
    public val data: String,
    public val baseUrl: String? = null,
    public val encoding: String,
    public val mimeType: String? = null,
    public val historyUrl: String? = null,
  ) : WebContent() {
    override fun toString(): String {
      return "Data(data=$data, baseUrl=$baseUrl, encoding=$encoding, mimeType=$mimeType," +
        " historyUrl=$historyUrl)"
    }
  }

  /**
   * URL to be loaded into a WebView.
   *
   * @param url URL to load.
   * @param additionalHttpHeaders additional HTTP headers for the request.
   */
  public data class Url(
    public val url: String,
    public val additionalHttpHeaders: Map<String, String> = emptyMap()
  ) : WebContent()

  /**
   * An object to hold information for posting to a URL.
   *
   * @param url The URL to post to
   * @param postData The post data to post to the URL
   */
  public data class Post(
    public val url: String,
    public val postData: ByteArray
  ) : WebContent() {

    /**
     * Post holds a ByteArray, whose default equality is by reference, so comparison uses the
     * array's contents instead.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as Post

      if (url != other.url) return false
      if (!postData.contentEquals(other.postData)) return false

      return true
    }

    /**
     * Uses contentHashCode so that two Posts with equal bytes hash alike, matching equals.
     */
    override fun hashCode(): Int {
      var result = url.hashCode()
      result = 31 * result + postData.contentHashCode()
      return result
    }

    /**
     * contentToString prints the bytes themselves, not the array's identity.
     */
    override fun toString(): String {
      return "Post(url=$url, postData=${postData.contentToString()})"
    }
  }

  public object NavigatorOnly : WebContent()
}
