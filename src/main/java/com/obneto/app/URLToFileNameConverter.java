/*
 * Turns a URL into a flat file name and turns such a name back into a URL-like string. main runs
 * one pass each way on a sample URL and prints both results.
 */
package com.obneto.app;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class URLToFileNameConverter {
    
    public static String fileNameToURL(String url) {
		try{
		// Decodes percent escapes, then turns every underscore into a hyphen, so the sample name
		// yields "https---example-com-some-page-param-value".
		return URLDecoder.decode(url, "UTF-8").replaceAll("_", "-");
		} catch(UnsupportedEncodingException e){
		e.printStackTrace();
		}
        return "https://example.com";
    }

    // Converts a URL to a file name of at most 50 characters
    public static String urlToFileName(String url) {
		try{
		String sanitized = url.replaceAll("[^a-zA-Z0-9]", "_");
		// Only letters, digits and underscores remain, so URL encoding leaves the truncated text
		// unchanged.
		return URLEncoder.encode(sanitized.substring(0, Math.min(50, sanitized.length())), "UTF-8");
		} catch(UnsupportedEncodingException e){
		e.printStackTrace();
		}
		return "invalid_file_name";
    }

    // Example usage
    public static void main(String[] args) {
        String originalUrl = "https://example.com/some/page?param=value";
        String fileName = URLToFileNameConverter.urlToFileName(originalUrl);
        System.out.println("File Name: " + fileName);
        
        originalUrl = URLToFileNameConverter.fileNameToURL(fileName);
        System.out.println("Original URL: " + originalUrl);
    }
}
