/*
 * Collects @VirtualDomainConfig and @Page declarations during compilation and writes a router
 * table, and optionally a DNS table, as pretty-printed JSON files. Each round with annotations
 * updates one shared config record and a map of page records keyed by class name; a round with
 * none, such as the last, logs a dump and writes the files from whatever was gathered. Config
 * values start from the VdnConfigRecord defaults, so the tables are still written when no config
 * class exists.
 */
package com.galdarix.uhome.vdn.processor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galdarix.uhome.vdn.annotation.Page;
import com.galdarix.uhome.vdn.annotation.VirtualDomainConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;

@SupportedAnnotationTypes({"com.galdarix.uhome.vdn.annotation.Page", "com.galdarix.uhome.vdn.annotation.VirtualDomainConfig"})
public class AnnotationProcessor extends AbstractProcessor {
    private static final String TAG = AnnotationProcessor.class.getName();
    private Messager messager;
    private VdnConfigRecord vdnConfigRecord;
    private Map<String, PageRecord> pageRecordMap;

    @Override
    public synchronized void init(ProcessingEnvironment processingEnvironment) {
        super.init(processingEnvironment);
        messager = processingEnvironment.getMessager();
        vdnConfigRecord = new VdnConfigRecord();
        pageRecordMap = new HashMap<>();
        logInfo(TAG + "\n************* INITIALIZED **************");
    }

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        if (set.size() == 0) {
            dump();
            saveToFile();
            logInfo("*************** DONE *****************\n");
        } else {
            logInfo(String.format("Find %d annotation(s) in this round.", set.size()));
            for (TypeElement annotation : set) {
                logInfo(String.format("Annoatation : %s", annotation.toString()));
                for (Element annotatedElement : roundEnvironment.getElementsAnnotatedWith(annotation)) {
                    logInfo(String.format("      Class : %s", annotatedElement.toString()));
                    // Annotations are matched by comparing their qualified name text; a later
                    // config class overwrites every setting of an earlier one.
                    if (VirtualDomainConfig.class.getName().equals(annotation.toString())) {
                        VirtualDomainConfig config = annotatedElement.getAnnotation(VirtualDomainConfig.class);
                        vdnConfigRecord.setIsGenerateDnsTable(config.isGenerateDnsTable())
                                .setOutputFolder(config.outputFolder())
                                .setRouterTableFile(config.routerTableFile())
                                .setDnsTableFile(config.dnsTableFile())
                                .setUrlPrefix(config.urlPrefix())
                                .setIpPrefix(config.ipPrefix());
                    } else if (Page.class.getName().equals(annotation.toString())) {
                        Page page = annotatedElement.getAnnotation(Page.class);
                        // obtainPageRecord returns the existing record for a class seen before, so
                        // its fields are overwritten rather than duplicated.
                        obtainPageRecord(annotatedElement.toString())
                                .setName(page.name())
                                .setUrl(page.url())
                                .setParameterJson(page.parameterJson());
                    }
                }
            }
        }
        // Returning true claims these annotations so later processors are not asked to handle
        // them.
        return true;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    private PageRecord obtainPageRecord(String className) {
        PageRecord pageRecord = pageRecordMap.get(className);
        if (pageRecord == null) {
            pageRecord = new PageRecord().setClassName(className);
            pageRecordMap.put(className, pageRecord);
        }
        return pageRecord;
    }

    private void logInfo(String msg) {
        log(Diagnostic.Kind.NOTE, msg);
    }

    private void logError(String msg) {
        log(Diagnostic.Kind.ERROR, msg);
    }

    private void log(Diagnostic.Kind diagnostic, String msg) {
        messager.printMessage(diagnostic, msg);
    }

    private void dump() {
        StringBuilder infoBuilder = new StringBuilder().append("Dump : \n").append("*********** VDN CONFIGURATION **********\n").append(vdnConfigRecord.toString()).append("\n").append("*************** VDN PAGES **************\n");
        for (PageRecord pageRecord : pageRecordMap.values()) {
            infoBuilder.append(pageRecord.toString()).append("\n");
        }
        logInfo(infoBuilder.append("****************************************").toString());
    }

    // Keys are ipPrefix plus page name, values the class name, a pipe and the parameter JSON; e.g.
    // ipPrefix "app." with page "home" on class a.Home and "{}" gives "app.home": "a.Home|{}".
    // TreeMap sorts the keys, and pages sharing a name leave only the one met last in HashMap
    // order.
    private String generateRouterTableContent() {
        Map<String, String> map = new TreeMap<>();
        for (PageRecord pageRecord : pageRecordMap.values()) {
            map.put(vdnConfigRecord.getIpPrefix() + pageRecord.getName(), pageRecord.getClassName() + "|" + pageRecord.getParameterJson());
        }
        return generatePrettyJsonForMap(map);
    }

    private String generateDnsTableContent() {
        Map<String, String> map = new TreeMap<>();
        for (PageRecord pageRecord : pageRecordMap.values()) {
            map.put(vdnConfigRecord.getUrlPrefix() + pageRecord.getUrl(), "native://" + vdnConfigRecord.getIpPrefix() + pageRecord.getName() + "|{}");
        }
        return generatePrettyJsonForMap(map);
    }

    private String generatePrettyJsonForMap(Map<String, String> map) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.toJson(map);
    }

    // FileWriter replaces any existing file content.
    private void writeFile(String path, String content) throws IOException {
        File file = new File(path);
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.write(content);
        fileWriter.flush();
        fileWriter.close();
    }

    // The folder is created if missing; with the default folder, which ends in "/", the joined
    // path becomes "./vdn/src/main/assets//router.table", which File still resolves. An
    // IOException is reported as a compiler error diagnostic, and the DNS table is skipped if the
    // router table write fails.
    private void saveToFile() {
        try {
            File outputFolder = new File(vdnConfigRecord.getOutputFolder());
            if (!outputFolder.exists()) {
                outputFolder.mkdirs();
            }
            String routerTableFilePath = vdnConfigRecord.getOutputFolder() + "/" + vdnConfigRecord.getRouterTableFile();
            logInfo("Writing router table ... " + routerTableFilePath);
            writeFile(routerTableFilePath, generateRouterTableContent());
            if (vdnConfigRecord.isGenerateDnsTable()) {
                String dnsTableFilePath = vdnConfigRecord.getOutputFolder() + "/" + vdnConfigRecord.getDnsTableFile();
                logInfo("Writing dns table ...... " + dnsTableFilePath);
                writeFile(dnsTableFilePath, generateDnsTableContent());
            }
        } catch (IOException e) {
            logError(e.getLocalizedMessage());
            e.printStackTrace();
        }
    }
}
