/*
 * One conversion step, failing with AdResponseException for an unusable response.
 */
package androidx;

/** Turns an ad response into the ad it carries. */
interface ResponseMapper {
    Object transform(Object response) throws AdResponseException;
}
